package com.talvaro.ui.dashboard;

import android.os.Bundle;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.ui.AnalyticsLogger;
import app.ui.PrefKeys;
import app.ui.AdvertisingIds;
import app.ui.StateHolder;
import app.ui.UserRepository;

/**
 * Builds the daily-launch state on the io scheduler.
 */
final class DashBoardActivity$5$5 implements SingleOnSubscribe<StateHolder> {
    private DashBoardActivity$5 parent;

    DashBoardActivity$5$5(DashBoardActivity$5 parent) {
        this.parent = parent;
    }

    @Override
    public final void subscribe(SingleEmitter<StateHolder> emitter) {
        try {
            StateHolder holder = new StateHolder();

            // A non-numeric user id throws here and goes to onError.
            holder.count = Integer.parseInt(UserRepository.getInstance().getUserId());

            // 0 means no stored launch time. A failed read is treated the same.
            Long time = 0L;
            try {
                time = Long.valueOf(UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.uniqueLaunchScratch));
            } catch (Exception e) {
            }

            // Only the first launch per day as isSameDay counts it stores the new time and logs
            // the installed-package events. Later ones that day just report enabled.
            if (time != 0 && AdvertisingIds.isSameDay(time, System.currentTimeMillis())) {

                holder.enabled = true;
            } else {

                holder.enabled = false;
                UserRepository.getInstance().saveSetting(PrefKeys.uniqueLaunchScratch, String.valueOf(System.currentTimeMillis()));
                if (AdvertisingIds.isPackageInstalled("com.mpl.androidapp.ps")) {
                    AnalyticsLogger.logEvent("Competitive_app_PS", new Bundle(), true);
                }

                if (AdvertisingIds.isPackageInstalled("com.mpl.androidapp")) {
                    AnalyticsLogger.logEvent("Competitive_app_APK", new Bundle(), true);
                }
            }

            emitter.onSuccess(holder);
        } catch (Exception e) {
            emitter.onError(e);
        }

    }
}
