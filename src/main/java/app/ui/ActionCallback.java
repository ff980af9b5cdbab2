/*
 * Callback contract for a user action's outcomes, including selecting an item by index.
 */
package app.ui;

public interface ActionCallback {
    void onDismissed();

    void onSuccess();

    void onCancel();

    void onError();

    void onRetry();

    void onItemSelected(int index);
}
