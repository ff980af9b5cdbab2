/*
 * Runs on the UI thread and asks the controller's current fragment to handle the finished page,
 * but only while the client still holds a fragment.
 */
package app.ui;

final class PageReloadRunnable implements Runnable {
    private PageReloadTask task;

    PageReloadRunnable(PageReloadTask pageReloadTask) {
        this.task = pageReloadTask;
    }

    @Override
    public final void run() {
        if (this.task.client.fragment != null) {
            EasyPayController.getInstance().easyPayFragment.handlePageLoaded(this.task.view, this.task.url, "");
        }
    }
}
