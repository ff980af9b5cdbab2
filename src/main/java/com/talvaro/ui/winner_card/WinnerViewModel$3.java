package com.talvaro.ui.winner_card;

import io.reactivex.functions.Consumer;

/**
 * A game that can't be read leaves the card without its game row.
 */
public final class WinnerViewModel$3 implements Consumer<Throwable> {
    private WinnerViewModel viewModel;

    public WinnerViewModel$3(WinnerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.setIsLoading(false);
    }
}
