/*
 * Reads the value stored under PrefKeys.userMobileNo from the key-value DAO, reached through the
 * outer observer's model. It emits that value as a single result and turns any exception into an
 * error signal.
 */
package com.talvaro.ui.profile;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.PrefKeys;

final class CachedNameSource implements SingleOnSubscribe<String> {
    private NameChangeObserver outer;

    CachedNameSource(NameChangeObserver outer) {
        this.outer = outer;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        try {
            emitter.onSuccess(outer.model.getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.userMobileNo));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
