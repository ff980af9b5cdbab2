package com.talvaro.ui.score_share;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.UserRepository;
import app.ui.PrefKeys;

public final class ScoreShareViewModel$5 implements SingleOnSubscribe<String> {
    private ScoreShareViewModel model;

    public ScoreShareViewModel$5(ScoreShareViewModel model) {
        this.model = model;
    }

    @Override
    public final void subscribe(SingleEmitter<String> e) {
        try {
            // Emits the value stored under PrefKeys.refLink. An exception while reading goes to
            // onError instead of being thrown to the caller.
            e.onSuccess(UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.refLink));
        } catch (Exception e1) {
            e.onError(e1);
        }
    }
}
