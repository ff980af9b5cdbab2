/*
 * Handles a scratch-card details response by copying its status into the view model. On status 1
 * it shuffles the other cards and opens BonusWheelActivity with the win value, the card id and
 * five of those cards.
 */
package com.talvaro.ui.dashboard;

import android.content.Intent;

import com.talvaro.data.model.responses.ScratchCardDetailsResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.BonusWheelActivity;
import app.ui.GameApp;

final class DashBoardViewModel$8 implements Consumer {
    private DashBoardViewModel viewModel;

    DashBoardViewModel$8(DashBoardViewModel o) {
        viewModel = o;
    }

    public final void accept(Object object) throws Exception {
        final ScratchCardDetailsResponse response = (ScratchCardDetailsResponse) object;
        try {
            viewModel.status.set(response.status);
            if (response.status == 1) {
                Collections.shuffle(response.other_cards);

                // Taking the first five after a shuffle picks five random cards. With fewer than
                // five, subList throws, the exception is swallowed and no screen opens.
                final List cardsReponseList = response.other_cards.subList(0, 5);
                final Intent scratchDetailIntent = new Intent(GameApp.getInstance().getApplicationContext(), BonusWheelActivity.class);
                scratchDetailIntent.putExtra("win_value", response.win_value);
                scratchDetailIntent.putExtra("card_id", response.card_id);
                scratchDetailIntent.putExtra("other_cards", new ArrayList(cardsReponseList));
                // NEW_TASK is required because the activity is started from the application object
                // rather than from an activity.
                scratchDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                GameApp.getInstance().startActivity(scratchDetailIntent);
            }

        } catch (Exception ex) {
        }
    }
}
