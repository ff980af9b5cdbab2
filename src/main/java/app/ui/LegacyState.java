package app.ui;

/**
 * Implementers must satisfy all three supertypes; the lifecycle calls do nothing unless overridden.
 */
@Deprecated
public interface LegacyState extends LifecycleCallbacks, LoaderContract, ConnectionListener
{
    @Override default void onRetry() {}
    @Override default void onConfirm() {}
    @Override default void onDismiss() {}

    public static interface BooleanCallback
    {
        abstract void onValueChanged(boolean flag);
    }
}
