package com.talvaro.ui.dashboard.play_win;

import android.databinding.ObservableField;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.PrefKeys;

/**
 * Copies the stored mobile number and e-mail into cashBalance and tokenBalance, which the feedback
 * mails send. A failure on the first is ignored, and a failure on the second goes to the emitter.
 * It never emits success, so subscribers only ever receive an error.
 */
public final class PlayWinViewModel$6 implements SingleOnSubscribe<String> {
    private PlayWinViewModel viewModel;

    public PlayWinViewModel$6(PlayWinViewModel playWinViewModel) {
        this.viewModel = playWinViewModel;
    }

    @Override
    public final void subscribe(SingleEmitter<String> singleEmitter) {
        try {
            ObservableField<String> observableField = this.viewModel.cashBalance;
            observableField.set(this.viewModel.getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.LOGIN));
        } catch (Exception exception) {
        }
        try {
            ObservableField<String> observableField = this.viewModel.tokenBalance;
            observableField.set(this.viewModel.getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.TOKEN));
        } catch (Exception exception) {
            singleEmitter.onError(exception);
        }
    }
}
