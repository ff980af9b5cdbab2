/*
 * Handles a time-left reply before the screen is dismissed. It stops the loading indicator and
 * copies leftTimeStart and leftTime into the view model's current tournament. Then it either marks
 * the championship as ended and shows a toast, or clears that flag and asks the navigator to
 * dismiss. A failed status or missing data shows the server's errorDesc, if any, zeroes the
 * tournament's times and marks the championship ended.
 */
package com.talvaro.ui.scorerank;

import android.text.TextUtils;
import android.widget.Toast;

import com.talvaro.data.model.responses.TimeLeftResponse;
import com.talvaro.data.model.responses.Tournament;

import io.reactivex.functions.Consumer;

import app.ui.GameApp;

public final class TimeLeftDismissConsumer implements Consumer<TimeLeftResponse> {

    private GSRViewModel viewModel;

    public TimeLeftDismissConsumer(GSRViewModel viewModel) {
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
                // Zero or a negative value counts as ended; only a positive leftTime reaches
                // onDismiss.
                if (response.data.leftTime <= 0) {
                    // this championship has ended
                    viewModel.championshipEnded.set(true);
                    GameApp.getInstance().getApplicationContext();
                    Toast.makeText(GameApp.getInstance(), "This championship has ended, winners will be announced soon.", Toast.LENGTH_LONG).show();
                } else {
                    viewModel.championshipEnded.set(false);
                    viewModel.getNavigator().onDismiss();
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
                // If no tournament is set, the exception here is swallowed by the outer catch, and
                // championshipEnded keeps its old value.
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
