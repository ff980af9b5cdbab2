/*
 * Sends analytics events through one shared FirebaseAnalytics instance. Each method creates that
 * instance from the application context on first use and reuses it after that. Before logging,
 * every event name has all characters other than ASCII letters, digits and underscores removed.
 * Two of the methods first look something up on an io thread, either the user id or the
 * registration time, and then log from the main thread once that lookup succeeds. If the lookup
 * fails, nothing is logged. Failures are swallowed, so a logging call does not throw to its
 * caller.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class AnalyticsLogger {

  /**
   * Shared by every method and created lazily on first use; being public, it can also be assigned
   * from outside this class.
   */
  public static FirebaseAnalytics analytics;

  /**
   * With addUserId true, the event is logged later, on the main thread, once UserRepository has
   * returned the user id, and the caller's params bundle is changed in place by adding a "Userid"
   * entry. With addUserId false, the event is logged at once on the calling thread with params
   * unchanged. The outer catch covers only the synchronous part; the observer callbacks run later.
   */
  public static void logEvent(final String eventName, final Bundle params, boolean addUserId) {
    try {
      if (addUserId) {
        // getUserId runs on Schedulers.io(); any exception it throws is routed to onError, which
        // drops the event without logging.
        Single.create((SingleOnSubscribe<String>) emitter -> {
          try {
            emitter.onSuccess(UserRepository.getInstance().getUserId());
          } catch (Exception e) {
            emitter.onError(e);
          }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<String>() {
              @Override public void onSubscribe(final Disposable d) {

              }

              @Override public void onSuccess(final String userId) {
                params.putString("Userid", userId);
                android.content.Context context = GameApp.getInstance();
                if (analytics == null) {
                  analytics = FirebaseAnalytics.getInstance(context);
                }
                // The regex deletes each run of disallowed characters, so for example "Add
                // Money-Done!" is logged as "AddMoneyDone".
                analytics.logEvent(eventName.replaceAll("[^A-Za-z0-9_]+", ""), params);
              }


              @Override public void onError(final Throwable e) {

              }
            });
      } else {
        android.content.Context context = GameApp.getInstance();
        if (analytics == null) {
          analytics = FirebaseAnalytics.getInstance(context);
        }
        analytics.logEvent(eventName.replaceAll("[^A-Za-z0-9_]+", ""), params);
      }
    } catch (Throwable t) {
      // Do nothing
    }
  }

  /**
   * Logs the event synchronously with an empty parameter bundle and no user lookup.
   */
  public static void logSimpleEvent(String event) {
    try {
      Bundle params = new Bundle();
      android.content.Context context = GameApp.getInstance();
      if (analytics == null) {
        analytics = FirebaseAnalytics.getInstance(context);
      }
      analytics.logEvent(event.replaceAll("[^A-Za-z0-9_]+", ""), params);
    } catch (Throwable t) {
    }
  }

  /**
   * Decides on an io thread whether the user is new: the stored regTime value is parsed as a long
   * and compared with System.currentTimeMillis() by AdvertisingIds.isSameDay. A missing or empty
   * value counts as an old user. A value that does not parse as a long ends in onError, and then
   * nothing is logged.
   */
  public static void logUserTypeEvent(String event) {
    try {
      Single.create((SingleOnSubscribe<Boolean>) emitter -> {
        try {
          String regTime = UserRepository.getInstance().prefs.database.getDbKeyValueDao()
              .getValue(PrefKeys.regTime);
          boolean isNewUser = false;
          if (!TextUtils.isEmpty(regTime)
              && AdvertisingIds.isSameDay(System.currentTimeMillis(), Long.parseLong(regTime))) {
            isNewUser = true;
          }
          emitter.onSuccess(isNewUser);
        } catch (Exception e) {
          emitter.onError(e);
        }
      })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new SingleObserver<Boolean>() {
            @Override public void onSubscribe(final Disposable d) {

            }

            @Override public void onSuccess(final Boolean isNewUser) {

              // Three event names are logged only for new users, and then without a Usertype
              // entry. Every other event is logged for both kinds of user, with Usertype "New" or
              // "Old". For example, "AddMo_Success_NUser_Low" from a user registered today is
              // logged with an empty bundle, while from an older user it is not logged at all.
              Bundle bundle = new Bundle();
              if (isNewUser) {
                // Matching is exact and case-sensitive; the two AddMo names differ in the case of
                // "NUser"/"Nuser", so "AddMo_Success_Nuser_Low" would fall through to the Usertype
                // branch.
                if (event.equals("New_user_Redeem")) {
                  android.content.Context context = GameApp.getInstance();
                  if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(context);
                  }
                  analytics.logEvent(event.replaceAll("[^A-Za-z0-9_]+", ""), bundle);
                } else if (event.equals("AddMo_Success_NUser_Low")) {
                  android.content.Context context = GameApp.getInstance();
                  if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(context);
                  }

                  analytics.logEvent(event.replaceAll("[^A-Za-z0-9_]+", ""), bundle);
                } else if (event.equals("AddMo_Success_Nuser_Mid")) {
                  android.content.Context context = GameApp.getInstance();
                  if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(context);
                  }

                  analytics.logEvent(event.replaceAll("[^A-Za-z0-9_]+", ""), bundle);
                } else {
                  bundle.putString("Usertype", "New");
                  android.content.Context context = GameApp.getInstance();
                  if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(context);
                  }

                  analytics.logEvent(event.replaceAll("[^A-Za-z0-9_]+", ""), bundle);
                }
              } else {
                // For an old user the three new-user names are dropped silently; any other name is
                // logged with Usertype "Old".
                if (event.equals("New_user_Redeem")) {
                  // Do nothing
                } else if (event.equals("AddMo_Success_NUser_Low")) {
                  // Do nothing
                } else if (event.equals("AddMo_Success_Nuser_Mid")) {
                  // Do nothing
                } else {
                  // Event for old user
                  bundle.putString("Usertype", "Old");
                  android.content.Context context = GameApp.getInstance();
                  if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(context);
                  }

                  analytics.logEvent(event.replaceAll("[^A-Za-z0-9_]+", ""), bundle);
                }
              }
            }

            @Override public void onError(final Throwable e) {

            }
          });
    } catch (Throwable t) {
    }
  }
}
