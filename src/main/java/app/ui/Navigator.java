package app.ui;

/**
 * Implemented by screens; a view model receives it through setNavigator.
 */
public interface Navigator {
    void navigateBack();
}
