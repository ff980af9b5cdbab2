package com.talvaro.ui.winner_card;

import io.reactivex.functions.Consumer;

import app.ui.GameEntity;

/**
 * Hands the game the card is about to the navigator.
 */
public final class WinnerViewModel$1 implements Consumer<GameEntity> {
    private WinnerViewModel viewModel;

    public WinnerViewModel$1(WinnerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(GameEntity game) {
        viewModel.getNavigator().onResult(game);
    }
}
