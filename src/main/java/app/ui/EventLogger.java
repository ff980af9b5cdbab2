/*
 * Sends analytics events to the Singular SDK; each static method builds a JSONObject of optional
 * attributes and calls Singular.event. Most methods first read the user id or the stored
 * registration time from UserRepository inside a Single on the io scheduler, then build and send
 * the event on the Android main thread. logAmountModeEvent alone does its work synchronously on
 * the caller's thread. Every failure is swallowed, so a lost event leaves no trace. The two
 * instance maps and removeCallback are separate state: subscriptions keyed by a Glide Key and
 * split between a local and a global map.
 */
package app.ui;

import android.text.TextUtils;

import com.bumptech.glide.load.Key;
import com.singular.sdk.Singular;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class to log Events on Singular SDK
 */

public final class EventLogger {

    /**
     * Subscriptions are keyed by their Glide Key. One with isLocal set belongs in the local map,
     * otherwise in the global one; removeCallback uses the same rule.
     */
    public final Map<Key, Subscription<?>> mGlobalCallbacks = new HashMap<>();
    public final Map<Key, Subscription<?>> mLocalCallbacks = new HashMap<>();

    /**
     * Logs Purchase Event Events
     *
     * @param eventName - string
     * @param gameId - string
     * @param amount - string
     *
     */
    public static void logPurchaseEvent(final String eventName, final String gameId, final String amount) {
        // The outer catch only covers errors thrown while building and subscribing the chain;
        // errors raised later inside the Single reach onError instead.
        try {
            // subscribeOn runs the repository read on the io scheduler, and observeOn moves the
            // result to the main thread, where the payload is built and the event is sent.
            Single.create(new SingleOnSubscribe<String>() {
                @Override
                public void subscribe(SingleEmitter<String> e) throws Exception {
                    try {
                        // RxJava 2 turns a null value passed to onSuccess into a
                        // NullPointerException sent to onError, so a null user id ends with no
                        // event being sent.
                        e.onSuccess(UserRepository.getInstance().getUserId());
                    } catch (Exception ex) {
                        e.onError(ex);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject args = new JSONObject();
                                args.put("Userid", s);
                                // A null or empty game id or amount is left out of the payload
                                // rather than sent as an empty string; with both missing, the
                                // event carries only Userid.
                                if (!TextUtils.isEmpty(gameId)) {
                                    args.put("Gameid", gameId);
                                }
                                if (!TextUtils.isEmpty(amount)) {
                                    // The key here is lowercase "amount", while logAmountModeEvent
                                    // uses "Amount".
                                    args.put("amount", amount);
                                }
                                Singular.event(eventName, args);
                            } catch (JSONException e) {
                                // no-op
                            }
                        }

                        // onError is empty, so a failed user-id lookup drops the event silently.
                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } catch (Throwable ignore) {
        }
    }

    /**
     * Logs Amount and Mode Events
     *
     * @param eventName - string
     * @param amount - string
     * @param mode - string
     *
     */
    public static void logAmountModeEvent(final String eventName, final String amount, final String mode) {
        // No user id is fetched, so the event goes out immediately on the calling thread. If both
        // amount and mode are empty, the event is still sent, with an empty JSON object.
        try {
            JSONObject args = new JSONObject();
            if (!TextUtils.isEmpty(amount)) {
                args.put("Amount", amount);
            }
            if (!TextUtils.isEmpty(mode)) {
                args.put("Mode", mode);
            }
            Singular.event(eventName, args);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Logs GameName Events
     *
     * @param eventName - string
     * @param gameName - string
     *
     */
    public static void logGameNameEvent(final String eventName, final String gameName) {
        try {
            Single.create(new SingleOnSubscribe<String>() {
                @Override
                public void subscribe(SingleEmitter<String> e) throws Exception {
                    try {
                        e.onSuccess(UserRepository.getInstance().getUserId());
                    } catch (Exception ex) {
                        e.onError(ex);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject args = new JSONObject();
                                args.put("Userid", s);
                                // As in logPurchaseEvent, the gameName key is added only when the
                                // value is non-empty.
                                if (!TextUtils.isEmpty(gameName)) {
                                    args.put("gameName", gameName);
                                }
                                Singular.event(eventName, args);
                            } catch (JSONException e) {
                                // no-op
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } catch (Throwable ignore) {
        }
    }

    /**
     * Logs Add Money Events
     *
     * @param eventName - string
     *
     */
    public static void logAddMoneyEvent(final String eventName) {
        try {
            Single.create(new SingleOnSubscribe<Boolean>() {
                @Override
                public void subscribe(SingleEmitter<Boolean> e) throws Exception {
                    try {
                        // The value is parsed as a long and compared with
                        // System.currentTimeMillis, so it must hold milliseconds. A non-numeric
                        // value makes parseLong throw; that goes to onError, and nothing is sent.
                        String startTime = UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.regTime);
                        // A missing or empty registration time yields false, so such a user is
                        // reported on the not-same-day branch.
                        if (!TextUtils.isEmpty(startTime) && AdvertisingIds.isSameDay(System.currentTimeMillis(), Long.parseLong(startTime))) {
                            e.onSuccess(true);
                        } else {
                            e.onSuccess(false);
                        }
                    } catch (Exception ex) {
                        e.onError(ex);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Boolean b) {
                            // Worked example for an event named "AddMo_X": on the same day,
                            // "AddMo_X_New" is sent; otherwise, "AddMo_X_Old" is sent. The two
                            // names tested here are matched with case-sensitive equals exactly as
                            // written. They are sent unchanged on the same day and not at all
                            // otherwise.
                            if (b) {
                                if (eventName.equals("AddMo_Success_NUser_Low") || eventName.equals("AddMo_Success_Nuser_Mid")) {
                                    Singular.event(eventName);
                                } else {
                                    Singular.event(eventName + "_New");
                                }
                            } else {
                                boolean special = eventName.equals("AddMo_Success_NUser_Low") || eventName.equals("AddMo_Success_Nuser_Mid");
                                if (!special) {
                                    Singular.event(eventName + "_Old");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } catch (Throwable ignore) {
        }
    }

    /**
     * Logs an event with the user id when the stored registration time
     * passes the same-day check
     *
     * @param eventName - string
     *
     */
    public static void logTimedEvent(final String eventName) {
        try {
            Single.create(new SingleOnSubscribe<String[]>() {
                @Override
                public void subscribe(SingleEmitter<String[]> e) throws Exception {
                    try {
                        // Both reads happen in one io pass. Index 0 holds the user id and index 1
                        // the registration time. Either may be null, because the non-null array is
                        // what gets emitted.
                        String[] array = new String[2];
                        array[0] = UserRepository.getInstance().getUserId();
                        array[1] = UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.regTime);
                        e.onSuccess(array);
                    } catch (Exception ex) {
                        e.onError(ex);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<String[]>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(String[] s) {
                            String startTime = s[1];
                            // Here the parse and the same-day check run in onSuccess on the main
                            // thread, outside the Single's try block. When the check fails,
                            // nothing is sent.
                            if (!TextUtils.isEmpty(startTime) && AdvertisingIds.isSameDay(System.currentTimeMillis(), Long.parseLong(startTime))) {
                                try {
                                    JSONObject args = new JSONObject();
                                    args.put("Userid", s[0]);
                                    Singular.event(eventName, args);
                                } catch (JSONException e) {
                                    // no-op
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } catch (Throwable ignore) {
        }
    }

    /**
     * value must be non-null, because its isLocal flag is read first. The entry is removed only
     * while the map still holds an equal subscription under key, so a different subscription
     * stored later under the same key is kept.
     */
    public final void removeCallback(Key key, Subscription<?> value) {
        final Map<Key, Subscription<?>> callbacks;

        if (value.isLocal) {
            callbacks = mLocalCallbacks;
        } else {
            callbacks = mGlobalCallbacks;
        }

        // For an absent key, get returns null and equals(null) is false, so removing an unknown
        // key does nothing.
        if (value.equals(callbacks.get(key))) {
            callbacks.remove(key);
        }
    }
}
