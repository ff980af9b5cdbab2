package com.talvaro.ui.score_share;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class ScoreShareViewModel$4 implements SingleObserver<String> {
    private ScoreShareViewModel model;

    public ScoreShareViewModel$4(ScoreShareViewModel model) {
        this.model = model;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onSuccess(String s) {
        // The title is a fixed prefix, a dash, then the received string. On error the title keeps
        // its previous value.
        model.shareTitle.set("Acme Arena - " + s);
    }

    @Override
    public final void onError(Throwable e) {

    }
}
