/*
 * Callbacks a share screen's view side implements for loading, messages, titles, refresh and
 * dismissal.
 */
package app.ui;

public interface ShareScreenCallbacks {

    void onShowLoading();

    void onHideLoading();

    void showError(String errorMessage);

    void showMessage(String message);

    void onRetry();

    void showTitle(String shareTitle);

    void showSubtitle(String subtitle);

    void onDismiss();

    void onRefresh();
}
