/*
 * Supplies a bindable user name and share title for a score sharing screen. The profile observer
 * uses the profile's name when present, and otherwise reads the stored mobile number from the
 * key-value table on the io scheduler and sets it on the ui scheduler. The title observer puts a
 * fixed label in front of a received string, and the referral reader emits the stored referral
 * link for a caller to subscribe to with its own schedulers.
 */
package com.talvaro.ui.score_share;

import android.arch.lifecycle.Observer;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.talvaro.data.model.responses.UserProfile;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import app.ui.BaseViewModel;
import app.ui.PrefKeys;
import app.ui.ShareNavigator;
import app.ui.UserRepository;

public class ScoreShareViewModel extends BaseViewModel<ShareNavigator> {
    public ObservableField<String> userName = new ObservableField<>();
    /**
     * Starts as an empty string rather than null, so a bound view shows nothing until a title
     * arrives.
     */
    public ObservableField<String> shareTitle = new ObservableField<>("");

    public static final class ProfileNameObserver implements Observer<UserProfile> {
        final ScoreShareViewModel model;

        public ProfileNameObserver(ScoreShareViewModel model) {
            this.model = model;
        }

        @Override
        public final void onChanged(@Nullable UserProfile userProfile) {

            // TextUtils.isEmpty treats null and "" alike, so both fall back to the mobile number
            // lookup.
            if (!TextUtils.isEmpty(userProfile.name)) {
                model.userName.set(userProfile.name);
            } else {
                // no name in the profile: fall back to the stored mobile number
                Single.create(new MobileNumberReader(this))
                        .subscribeOn(model.getSchedulerProvider().io())
                        .observeOn(model.getSchedulerProvider().ui())
                        .subscribe(new MobileNumberObserver(this));
            }
        }

        /**
         * Runs its read on whichever thread subscribes, here the io scheduler, so the database
         * query stays off the main thread.
         */
        static final class MobileNumberReader implements SingleOnSubscribe<String> {
            private ProfileNameObserver observer;

            MobileNumberReader(ProfileNameObserver observer) {
                this.observer = observer;
            }

            @Override
            public final void subscribe(SingleEmitter<String> e) {
                try {
                    // Reaches the view model through the enclosing profile observer, which holds
                    // the only reference to it.
                    String mobileNo = observer.model.getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.userMobileNo);
                    e.onSuccess(mobileNo);
                } catch (Exception e1) {
                    // A failed lookup goes to the emitter instead of being thrown, so
                    // MobileNumberObserver receives it and userName keeps its previous value.
                    e.onError(e1);
                }
            }
        }

        static final class MobileNumberObserver implements SingleObserver<String> {
            private ProfileNameObserver observer;

            MobileNumberObserver(ProfileNameObserver observer) {
                this.observer = observer;
            }

            @Override
            public final void onSubscribe(Disposable d) {
            }

            @Override
            public final void onSuccess(String s) {
                // Delivered on the ui scheduler, so the number is set as the shown name from the
                // main thread.
                observer.model.userName.set(s);
            }

            @Override
            public final void onError(Throwable e) {

            }
        }
    }

    public static final class ShareTitleObserver implements SingleObserver<String> {
        private ScoreShareViewModel model;

        public ShareTitleObserver(ScoreShareViewModel model) {
            this.model = model;
        }

        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onSuccess(String s) {
            // The title is the fixed label, a spaced hyphen, then s, so "Level 5" ends with " -
            // Level 5".
            model.shareTitle.set("Acme Arena - " + s);
        }

        @Override
        public final void onError(Throwable e) {

        }
    }

    /**
     * Emits synchronously on the subscribing thread and does no scheduling itself, so the caller
     * picks the threads.
     */
    public static final class ReferralLinkReader implements SingleOnSubscribe<String> {
        private ScoreShareViewModel model;

        public ReferralLinkReader(ScoreShareViewModel model) {
            this.model = model;
        }

        @Override
        public final void subscribe(SingleEmitter<String> e) {
            try {
                // Reads the referral link from the repository singleton's key-value table; any
                // exception is sent to the emitter as an error.
                e.onSuccess(UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.refLink));
            } catch (Exception e1) {
                e.onError(e1);
            }
        }
    }
}
