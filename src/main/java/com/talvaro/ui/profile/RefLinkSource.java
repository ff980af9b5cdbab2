/*
 * Reads the value stored under PrefKeys.refLink from the UserRepository singleton's key-value DAO.
 * It emits that value as a single result and turns any exception into an error signal.
 */
package com.talvaro.ui.profile;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.PrefKeys;
import app.ui.UserRepository;

public final class RefLinkSource implements SingleOnSubscribe<String> {
    private ProfileViewModel model;

    public RefLinkSource(ProfileViewModel model) {
        this.model = model;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        try {
            emitter.onSuccess(UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.refLink));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
