/*
 * Holds the mobile number shown for a blocked user, fetched through RxJava. MobileNumberReader,
 * when subscribed, reads the value stored under PrefKeys.userMobileNo in the settings store's
 * key-value table and emits it or the failure. UserNameObserver then writes a successful value
 * into userName for binding. Errors reach the observer and are dropped, so userName keeps its last
 * value.
 */
package com.talvaro.ui.blocked_user;

import android.databinding.ObservableField;

import com.talvaro.R;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import app.ui.BaseViewModel;
import app.ui.Lifecycle;
import app.ui.PrefKeys;
import app.ui.SettingsStore;

public class BlockedUserViewModel extends BaseViewModel<Lifecycle> {
    private int iconResId = R.drawable.app_icon;
    /**
     * Filled with the stored mobile number when UserNameObserver receives it.
     */
    public ObservableField<String> userName = new ObservableField<>();

    public static final class UserNameObserver implements SingleObserver {
        private BlockedUserViewModel model;

        public UserNameObserver(BlockedUserViewModel model) {
            super();
            this.model = model;
        }

        @Override
        public final void onSuccess(Object value) {
            // The cast relies on the emitted value being a String, as MobileNumberReader produces.
            String text = (String)value;
            this.model.userName.set(text);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
        }

        @Override
        public final void onError(Throwable error) {
        }
    }

    public static final class MobileNumberReader implements SingleOnSubscribe<String> {
        private BlockedUserViewModel model;

        public MobileNumberReader(BlockedUserViewModel model) {
            super();
            this.model = model;
        }

        @Override
        public final void subscribe(SingleEmitter<String> emitter) {
            // Catching here turns any failure of the store lookup into onError instead of letting
            // subscribe throw.
            try {
                // Read the stored mobile number from the settings store.
                SettingsStore settingsStore = this.model.getDataManager().prefs;
                String key = PrefKeys.userMobileNo;
                emitter.onSuccess(settingsStore.database.getDbKeyValueDao().getValue(key));
            } catch (Throwable error) {
                emitter.onError(error);
            }

        }
    }
}
