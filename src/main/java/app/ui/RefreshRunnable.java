package app.ui;

/**
 * Posted by the home tab's pull-to-refresh: ends the refresh spinner once the reload was sent.
 */
final class RefreshRunnable implements Runnable {
    private final PlayWinFragment fragment;

    RefreshRunnable(PlayWinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.binding3.swipeRefreshLayout.setRefreshing(false);
        } catch (Throwable ignored) {
        }
    }
}
