package com.talvaro.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.ui.GameApp;
import app.ui.GameNotifier;
import app.ui.ReflectionUtil;
import app.ui.UserRepository;

public class InAppNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager.WakeLock wakeLock = null;
        try {
            PowerManager powerManager = (PowerManager) GameApp.getInstance().getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::InAppRec");
                wakeLock.acquire(20000);
            }
        } catch (Exception ex) {
        }

        try {
            intent.getAction();
            if (intent.getAction() != null && intent.getAction().equalsIgnoreCase((String) ((Class) ReflectionUtil.lookupClass(0, '\u94ff', 3)).getField("\u02cb").get(null))) {
                Single.create(new UserIdSource(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NotificationObserver(this));
            } else if (intent.getAction() != null && intent.getAction().equalsIgnoreCase((String) ((Class) ReflectionUtil.lookupClass(0, '\u94ff', 3)).getField("\u02cf").get(null))) {
                showPromo(1);
            } else if (intent.getAction() != null && intent.getAction().equalsIgnoreCase((String) ((Class) ReflectionUtil.lookupClass(0, '\u94ff', 3)).getField("\u0971").get(null))) {
                showPromo(2);
            } else if (intent.getAction() != null && intent.getAction().equalsIgnoreCase((String) ((Class) ReflectionUtil.lookupClass(0, '\u94ff', 3)).getField("\u02ce").get(null))) {
                showPromo(3);
            }
        } catch (Exception ex) {
        }

        try {
            if (wakeLock != null) {
                wakeLock.release();
            }
        } catch (Exception ex) {
        }
    }


    private void showPromo(int i) {
        try {
            Single.create(new SingleOnSubscribe<Integer>() {
                @Override
                public void subscribe(SingleEmitter<Integer> e) {
                    try {
                        e.onSuccess(UserRepository.getInstance().getRetryCount());
                    } catch (Exception ex) {
                        e.onError(ex);
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Integer bal) {

                            try {
                                if (i == 1 && bal == 1) {
                                    GameNotifier.showTournamentNotification(5, "Fruit Slash", "Play & Win Rs25 \uD83E\uDD11");
                                    UserRepository.getInstance().setRetryCount(2);
                                } else if (i == 2 && bal == 2) {
                                    GameNotifier.showTournamentNotification(8, "BubbleShooter", "Play with coins \uD83C\uDF1F& win Rs20 \uD83E\uDD11");
                                    UserRepository.getInstance().setRetryCount(3);
                                } else if (i == 3 && bal == 3) {
                                    GameNotifier.showTournamentNotification(7, "Box Tower", "Play & Win Rs10 \uD83E\uDD11");
                                    UserRepository.getInstance().setRetryCount(4);
                                }
                            } catch (Throwable ignore) {

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } catch (Exception ex) {
        }
    }
}
