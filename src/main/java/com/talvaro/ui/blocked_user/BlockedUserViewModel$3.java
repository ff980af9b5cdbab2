package com.talvaro.ui.blocked_user;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.PrefKeys;
import app.ui.SettingsStore;

public final class BlockedUserViewModel$3 implements SingleOnSubscribe<String> {
    private BlockedUserViewModel model;

    public BlockedUserViewModel$3(BlockedUserViewModel model) {
        super();
        this.model = model;
    }

    @Override
    public final void subscribe(SingleEmitter<String> emitter) {
        // Any failure reading the store, including a null along the chain, goes to onError instead
        // of escaping subscribe.
        try {
            // Read the stored mobile number from the settings store.
            SettingsStore settingsStore = this.model.getDataManager().prefs;
            String key = PrefKeys.userMobileNo;
            // The value stored under PrefKeys.userMobileNo becomes the result.
            emitter.onSuccess(settingsStore.database.getDbKeyValueDao().getValue(key));
        } catch (Throwable error) {
            emitter.onError(error);
        }

    }
}
