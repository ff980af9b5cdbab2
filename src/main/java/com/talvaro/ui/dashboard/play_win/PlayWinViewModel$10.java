/*
 * A SingleObserver whose callbacks all have empty bodies: the emitted value, any error and the
 * Disposable are dropped, while the view model passed to the constructor is kept.
 */
package com.talvaro.ui.dashboard.play_win;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class PlayWinViewModel$10 implements SingleObserver {
    private PlayWinViewModel viewModel;

    public PlayWinViewModel$10(PlayWinViewModel playWinViewModel) {
        this.viewModel = playWinViewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable th) {
    }
}
