/*
 * A CompletableObserver whose subscription, completion and error callbacks all have empty bodies,
 * so whatever it observes finishes or fails with no effect here; it keeps the view model passed
 * in.
 */
package com.talvaro.ui.dashboard.play_win;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class PlayWinViewModel$1 implements CompletableObserver {
    private PlayWinViewModel viewModel;

    public PlayWinViewModel$1(PlayWinViewModel playWinViewModel) {
        this.viewModel = playWinViewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }
}
