/*
 * Handles a time-left reply before play is retried. It clears the loading flag and copies the
 * reply's times into the view model's current tournament. Based on leftTime, it then picks one of
 * three outcomes: ended, too close to the end to play, or enough time left, where the navigator's
 * onRetry is called. A failed status or missing data shows the server's errorDesc if present,
 * zeroes the tournament's times and marks the championship ended.
 */
package com.talvaro.ui.scorerank;

import android.text.TextUtils;
import android.widget.Toast;

import com.talvaro.data.model.responses.TimeLeftResponse;
import com.talvaro.data.model.responses.Tournament;

import io.reactivex.functions.Consumer;

import app.ui.GameApp;

public final class TimeLeftRetryConsumer implements Consumer<TimeLeftResponse> {
    private GSRViewModel viewModel;

    public TimeLeftRetryConsumer(GSRViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(TimeLeftResponse response) throws Exception {
        viewModel.setIsLoading(false);
        try {
            if (response.status == 1 && response.data != null) {
                Tournament t = viewModel.tournament.get();
                t.leftTimeStart = response.data.leftTimeStart;
                t.leftTime = response.data.leftTime;
                viewModel.tournament.set(t);
                // Zero or a negative value counts as ended and gives no retry.
                if (response.data.leftTime <= 0) {
                    viewModel.championshipEnded.set(true);
                    GameApp.getInstance().getApplicationContext();
                    Toast.makeText(GameApp.getInstance(), "This championship has ended, winners will be announced soon.", Toast.LENGTH_LONG).show();
                } else if (response.data.leftTime <= 10000) {
                    viewModel.championshipEnded.set(false);
                    GameApp.getInstance().getApplicationContext();
                    Toast.makeText(GameApp.getInstance(), "You can't play now, this championship is about to end", Toast.LENGTH_LONG).show();
                } else {
                    viewModel.championshipEnded.set(false);
                    viewModel.getNavigator().onRetry();
                }
            } else {
                // MESSAGE FROM SERVER
                if (!TextUtils.isEmpty(response.errorDesc)) {
                    String errorDesc = response.errorDesc;
                    try {
                        Toast.makeText(GameApp.getInstance(), errorDesc, Toast.LENGTH_LONG).show();
                    } catch (Throwable t) {
                    }
                }
                // As with a positive reply, the times are written into the tournament already held
                // by the view model. With no tournament set, the outer catch swallows the failure
                // and championshipEnded is not updated.
                Tournament t = viewModel.tournament.get();
                t.leftTimeStart = 0;
                t.leftTime = 0;
                viewModel.tournament.set(t);
                viewModel.championshipEnded.set(true);
            }
        } catch (Throwable e) {
        }
    }

}
