/*
 * Callback contract for a screen's start, stop, pause, error, retry, messages, title, loading,
 * toast, URL, cancel and finish events.
 */
package app.ui;

public interface FlowCallbacks {

    void onStart();

    void onStop();
    void onPause();

    void showError(String msg);
    void onRetry();

    void showMessage(String msg);
    void showTitle(String msg);
    void hideLoading();
    void showToast(String msg);
    void openUrl(String url);
    void onCancel();

    void onFinish();
}
