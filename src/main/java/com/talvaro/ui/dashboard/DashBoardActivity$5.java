package com.talvaro.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.ui.BatteryOptimizationActivity;

/**
 * Handles the value emitted by DashBoardViewModel$3. A 1 on API 23 or later may open the
 * battery-optimisation screen. Any other value, or an older API, runs the daily scratch-card
 * check.
 */
final class DashBoardActivity$5 implements SingleObserver<Integer> {
    final DashBoardActivity activity;

    DashBoardActivity$5(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onSuccess(Integer integer) {
        // isIgnoringBatteryOptimizations needs API 23. A 1 there skips the scratch-card check even
        // when the app is already exempt.
        if (integer == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);

            if (!pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                Intent intent = new Intent(activity, BatteryOptimizationActivity.class);
                intent.putExtra("type", 1);
                activity.startActivity(intent);
            }
        } else {
            Single.create(new DashBoardActivity$5$5(DashBoardActivity$5.this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DashBoardActivity$5$3(DashBoardActivity$5.this));
        }
    }

    /**
     * Errors are dropped, so neither branch runs.
     */
    @Override
    public final void onError(Throwable e) {
    }
}
