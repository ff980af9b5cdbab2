/*
 * Receives the login value loaded through PlayWinViewModel$5$1 and writes it, cast to String, into
 * the view model's userName; errors and the subscription handle are ignored, so on failure
 * userName keeps its earlier value.
 */
package com.talvaro.ui.dashboard.play_win;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

final class PlayWinViewModel$5$5 implements SingleObserver {
    private PlayWinViewModel$5 parent;

    PlayWinViewModel$5$5(PlayWinViewModel$5 playWinViewModel$5) {
        this.parent = playWinViewModel$5;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.parent.viewModel.userName.set((String) obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable th) {
    }
}
