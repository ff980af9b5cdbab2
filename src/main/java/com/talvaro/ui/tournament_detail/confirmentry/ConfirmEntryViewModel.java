package com.talvaro.ui.tournament_detail.confirmentry;

import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.Tournament;

import app.ui.PaymentFlowCallback;
import app.ui.BaseViewModel;

/**
 * Holds the tournament and game being entered; results go to a PaymentFlowCallback.
 */
public class ConfirmEntryViewModel extends BaseViewModel<PaymentFlowCallback> {
    private Tournament tournament;
    private GamesResponse.Game game;

    public ConfirmEntryViewModel(Tournament tournament, GamesResponse.Game game) {
        this.tournament = tournament;
        this.game = game;
    }
}
