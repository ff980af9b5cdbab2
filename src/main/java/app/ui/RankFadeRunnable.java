/*
 * Delayed task that fades the result screen's loader out over 300 ms, after which RankFadeListener
 * slides the rank list in.
 */
package app.ui;

final class RankFadeRunnable implements Runnable {
    final GameResultActivity activity;

    RankFadeRunnable(GameResultActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            this.activity.binding.loaderLayout.animate().alpha(0.0f).setDuration(300).setListener(new RankFadeListener(this));
        } catch (Throwable ignored) {
        }
    }
}
