package android.databinding;

/**
 * Normally written by the data binding compiler; the app's layouts use no binding adapters that
 * need instances.
 */
public interface DataBindingComponent {
}
