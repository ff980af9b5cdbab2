/*
 * A countdown for the detail screen that ticks each second, shows the remaining time and writes it
 * into the view model's observable tournament. When it finishes it zeroes the play button's
 * tournament time, moves that button to state 4, clears the play hint and reloads the remaining
 * time.
 */
package app.ui;

import android.os.CountDownTimer;

import com.talvaro.data.model.responses.Tournament;

final class TournamentCountdown extends CountDownTimer {

    private TournamentDetailActivity activity;

    TournamentCountdown(TournamentDetailActivity activity, long timer) {
        super(timer, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long timer) {
        try{
            activity.binding.timerRemainText.setText(AdvertisingIds.formatDuration(timer));
            Tournament tournament = activity.viewModel.tournament.get();
            if(tournament != null){
                tournament.leftTime = timer;
                // The tournament is set again so the observable's observers see the new remaining
                // time.
                activity.viewModel.tournament.set(tournament);
            }
        }catch (Throwable ignored){
        }
    }

    @Override
    public final void onFinish() {
        try{
            activity.binding.timerRemainText.setText("00:00:00");
            activity.binding.customPlayButton.tournament.leftTime = 0;
            activity.binding.customPlayButton.setState(4);
            activity.binding.playManyTimesText.setText("");
            activity.viewModel.loadTimeLeft(activity.tournament.id);
        }catch (Throwable ignored){
        }
    }
}
