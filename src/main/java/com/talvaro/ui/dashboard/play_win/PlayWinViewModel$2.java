/*
 * An Action that, when run, records practice state true for the game selected at that moment, so
 * selectedGame must be set first.
 */
package com.talvaro.ui.dashboard.play_win;

import io.reactivex.functions.Action;

public final class PlayWinViewModel$2 implements Action {
    private PlayWinViewModel viewModel;

    public PlayWinViewModel$2(PlayWinViewModel playWinViewModel) {
        this.viewModel = playWinViewModel;
    }

    @Override
    public final void run() {
        this.viewModel.getDataManager().updatePracticeState(this.viewModel.selectedGame.id, true);
    }
}
