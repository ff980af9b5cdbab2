package com.talvaro.ui.score_share;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.PrefKeys;

final class ScoreShareViewModel$3$1 implements SingleOnSubscribe<String> {
    private ScoreShareViewModel$3 observer;

    ScoreShareViewModel$3$1(ScoreShareViewModel$3 observer) {
        this.observer = observer;
    }

    @Override
    public final void subscribe(SingleEmitter<String> e) {
        try {
            // Runs on the io scheduler. A read failure goes to onError and leaves userName
            // unchanged.
            String mobileNo = observer.model.getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.userMobileNo);
            e.onSuccess(mobileNo);
        } catch (Exception e1) {
            e.onError(e1);
        }
    }
}
