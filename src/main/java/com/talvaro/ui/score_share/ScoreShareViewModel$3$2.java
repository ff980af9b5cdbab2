package com.talvaro.ui.score_share;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

final class ScoreShareViewModel$3$2 implements SingleObserver<String> {
    private ScoreShareViewModel$3 observer;

    ScoreShareViewModel$3$2(ScoreShareViewModel$3 observer) {
        this.observer = observer;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onSuccess(String s) {
        // Delivered on the ui scheduler, so the mobile number becomes the display name.
        observer.model.userName.set(s);
    }

    @Override
    public final void onError(Throwable e) {

    }
}
