/*
 * Source for an RxJava Single. It reads the stored value for the userMobileNo key from the
 * settings database and emits it. Any exception during the lookup is passed to the emitter as an
 * error instead of being thrown.
 */
package com.talvaro.ui.login.otp.otp_reverification;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.PrefKeys;
import app.ui.SettingsStore;

public final class UserMobileSingle implements SingleOnSubscribe<String> {
    private OTPReVerificationStatusViewModel viewModel;

    public UserMobileSingle(OTPReVerificationStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(SingleEmitter<String> emitter) {
        try {
            // The lookup runs on whichever thread subscribes, because this source does not choose
            // a scheduler itself.
            SettingsStore settingsStore = viewModel.getDataManager().prefs;
            String key = PrefKeys.userMobileNo;
            String string = settingsStore.database.getDbKeyValueDao().getValue(key);
            // The DAO's return value is emitted as it stands, with no check or conversion.
            emitter.onSuccess(string);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
