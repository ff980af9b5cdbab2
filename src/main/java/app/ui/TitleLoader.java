/*
 * Single source that reads the stored user mobile number from the key-value table and emits it;
 * any Exception becomes the Single's error. In RxJava 2 the emitter delivers a null value passed
 * to onSuccess as an error instead.
 */
package app.ui;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class TitleLoader implements SingleOnSubscribe<String> {
    private WinnerActivity activity;

    TitleLoader(WinnerActivity winnerActivity) {
        activity = winnerActivity;
    }

    @Override
    public final void subscribe(SingleEmitter<String> singleEmitter) {
        try {
            SettingsStore preferences = UserRepository.getInstance().prefs;
            String key = PrefKeys.userMobileNo;
            singleEmitter.onSuccess(preferences.database.getDbKeyValueDao().getValue(key));
        } catch (Exception e) {
            singleEmitter.onError(e);
        }
    }
}
