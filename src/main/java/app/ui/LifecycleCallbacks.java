/*
 * Callback set for retry, confirm and dismiss actions.
 */
package app.ui;

public interface LifecycleCallbacks {
    void onRetry();

    void onConfirm();

    void onDismiss();
}
