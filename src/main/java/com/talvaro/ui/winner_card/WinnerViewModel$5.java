package com.talvaro.ui.winner_card;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.GameEntity;

/**
 * Reads the game with gameId from the local games table.
 */
public final class WinnerViewModel$5 implements SingleOnSubscribe<GameEntity> {
    private WinnerViewModel viewModel;
    private int gameId;

    public WinnerViewModel$5(WinnerViewModel viewModel, int gameId) {
        this.viewModel = viewModel;
        this.gameId = gameId;
    }

    @Override
    public void subscribe(SingleEmitter<GameEntity> emitter) {
        try {
            emitter.onSuccess(viewModel.getDataManager().prefs.database.getGameDao().getGameById(String.valueOf(gameId)));
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }
}
