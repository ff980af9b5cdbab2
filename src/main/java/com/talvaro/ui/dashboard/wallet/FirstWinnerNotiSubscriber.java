/*
 * Reads the stored value under PrefKeys.firstWinnNotiData and emits it as a Single, emitting an
 * empty string when nothing is stored; lookup exceptions are passed on through onError.
 */
package com.talvaro.ui.dashboard.wallet;

import android.text.TextUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.UserRepository;
import app.ui.PrefKeys;

public final class FirstWinnerNotiSubscriber implements SingleOnSubscribe<String> {

    private WalletViewModel viewModel;

    public FirstWinnerNotiSubscriber(WalletViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(SingleEmitter<String> e) {
        try {
            String noti = UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.firstWinnNotiData);
            // RxJava 2 does not accept null in onSuccess, so a missing or empty value is sent as
            // an empty string instead.
            if (!TextUtils.isEmpty(noti)) {
                e.onSuccess(noti);
            } else {
                e.onSuccess("");
            }
        } catch (Exception err) {
            e.onError(err);
        }
    }
}
