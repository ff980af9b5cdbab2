/*
 * A countdown that ticks each second. On each tick it stores the remaining milliseconds on the
 * detail screen's tournament and shows them formatted. When it ends it shows zero and asks the
 * view model to reload the remaining time.
 */
package app.ui;

import android.os.CountDownTimer;

final class LeftTimeCountdown extends CountDownTimer {

    private TournamentDetailActivity activity;

    LeftTimeCountdown(TournamentDetailActivity activity, long timer) {
        super(timer, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long timer) {
        try {
            activity.tournament.leftTime = timer;
            activity.binding.timerRemainText.setText(AdvertisingIds.formatDuration(timer));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onFinish() {
        try {
            activity.binding.timerRemainText.setText("00:00:00");
            activity.viewModel.loadTimeLeft(activity.tournament.id);
        } catch (Throwable ignored) {
        }
    }
}
