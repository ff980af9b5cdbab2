/*
 * Runnable held as a scratch controller's clearCallback; when run, it posts a ScratchWinTask on
 * the activity's handler to run 2000 ms later.
 */
package app.ui;

import android.support.v7.widget.CardView;

final class ScratchRevealTask implements Runnable {

    final ScratchCardActivity activity;

    private CardView card;

    ScratchRevealTask(final ScratchCardActivity activity, CardView card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void run() {
        activity.handler.postDelayed(new ScratchWinTask(this), 2000);
    }
}
