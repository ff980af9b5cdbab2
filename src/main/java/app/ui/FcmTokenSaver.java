/*
 * Single source that, on each subscription, saves the given token under the "fcm_token" key
 * through the repository's settings store, with the write running on an IO thread.
 */
package app.ui;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class FcmTokenSaver implements SingleOnSubscribe<Object> {
    private UserRepository owner;
    private String token;

    public FcmTokenSaver(UserRepository ownerRef, String fcmToken) {
        owner = ownerRef;
        token = fcmToken;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        SettingsStore store = owner.prefs;
        // The save is handed to Schedulers.io, so subscribe returns before the token is stored and
        // the emitter is left untouched.
        Observable.create(new SaveSettingTask(store, "fcm_token", token))
                .subscribeOn(Schedulers.io())
                .subscribe(new SaveSettingObserver(store));
    }

}
