/*
 * Single source that reads the value stored under PrefKeys.refLink from the user repository's
 * key-value table and emits it. Any exception from the read is passed downstream as an error
 * instead of being thrown.
 */
package com.talvaro.ui.scorerank;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.UserRepository;
import app.ui.PrefKeys;

public final class RefLinkSource implements SingleOnSubscribe<String> {

    private GSRViewModel viewModel;

    public RefLinkSource(GSRViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(SingleEmitter<String> e) {
        try {
            e.onSuccess(UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.refLink));
        } catch (Exception ex) {
            e.onError(ex);
        }
    }
}
