/*
 * Reads the stored PrefKeys.refLink value and emits it as a Single, and reports any lookup failure
 * through onError.
 */
package com.talvaro.ui.dashboard.wallet;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.UserRepository;
import app.ui.PrefKeys;

public final class RefLinkSubscriber implements SingleOnSubscribe<String> {

    private WalletViewModel viewModel;

    public RefLinkSubscriber(WalletViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(SingleEmitter<String> e) {
        try {
            // The value is passed on unchecked; RxJava 2 turns a null given to onSuccess into an
            // error instead of a success.
            String refLink = UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.refLink);
            e.onSuccess(refLink);
        } catch (Throwable err) {
            e.onError(err);
        }
    }
}
