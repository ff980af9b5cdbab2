/*
 * Handles the game-grid reply that GSRViewModel.loadRankings requests for the current user's rank.
 * It takes the rank at the given position in the view model's ranks list and finds the first grid
 * band whose minScore to maxScore range contains that rank's score. It then flags the rank with
 * showStar, writes it back to the list and records the band as currentGrid. Failed replies and
 * exceptions leave everything unchanged.
 */
package com.talvaro.ui.scorerank;

import com.talvaro.data.model.responses.GameGridResponse;
import com.talvaro.data.model.responses.ScoreRankResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

final class GameGridObserver implements SingleObserver<GameGridResponse> {
    private GSRViewModel viewModel;
    private int position;

    GameGridObserver(GSRViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(GameGridResponse response) {
        if (response != null) {
            try {
                if (response.status == 1 && response.grid.size() > 0) {
                    ScoreRankResponse.Rank rank = viewModel.ranks.get(position);
                    for (GameGridResponse.Grid grid : response.grid) {
                        // Both bounds are inclusive and compared as ints: a score of 50 fits both
                        // 0–50 and 50–100, and the earlier band in the list wins because of the
                        // break.
                        if (rank.score.intValue() >= grid.minScore.intValue()
                                && rank.score.intValue() <= grid.maxScore.intValue()) {
                            rank.showStar = true;
                            // Setting the row back into the ObservableArrayList fires a change
                            // notification for that index.
                            viewModel.ranks.set(position, rank);
                            viewModel.currentGrid = grid;
                            break;
                        }
                    }
                }
            } catch (Throwable t) {

            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
