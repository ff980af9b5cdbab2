/*
 * Builds the "ZCHECK_API" LaunchApiRequest when the Single is subscribed. It marks whether this is
 * the first launch of the day and fills three integer fields from reflectively loaded classes. It
 * then adds the Android, device and advertising identifiers plus the profile name, and emits the
 * request. Failures after the launch-type step are swallowed, so the request is still emitted with
 * whatever fields were set before the failure.
 */
package com.talvaro.ui.dashboard;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.talvaro.data.model.requests.LaunchApiRequest;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.lang.reflect.Method;

import app.ui.GameApp;
import app.ui.PrefKeys;
import app.ui.ReflectionUtil;
import app.ui.AdvertisingIds;
import app.ui.UserRepository;

final class DashBoardViewModel$16 implements SingleOnSubscribe<LaunchApiRequest> {
    private DashBoardViewModel viewModel;
    /**
     * Gates the Android ID and device ID reads below.
     */
    private boolean collectDeviceIds = true;

    DashBoardViewModel$16(DashBoardViewModel o) {
        viewModel = o;
    }

    public final void subscribe(SingleEmitter<LaunchApiRequest> singleEmitter) {
        LaunchApiRequest mLaunchApiRequest = new LaunchApiRequest();
        mLaunchApiRequest.reqName = "ZCHECK_API";
        long lastLaunchDate = 0;
        try {
            final UserRepository userRepository = viewModel.getDataManager();
            // A missing or non-numeric stored value throws and is ignored, leaving 0, which the
            // next check treats as not yet launched today.
            lastLaunchDate = Long.valueOf(userRepository.prefs.database.getDbKeyValueDao().getValue(PrefKeys.uniqueLaunch));
        } catch (Exception ignored) {
        }
        // First launch of the day is reported and remembered
        if (lastLaunchDate != 0 && AdvertisingIds.isSameDay(lastLaunchDate, System.currentTimeMillis())) {
            mLaunchApiRequest.launchType = 0;
        } else {
            // launchType 1 marks the first launch of the day. The current time is saved so that
            // later launches that same day send 0.
            mLaunchApiRequest.launchType = 1;
            viewModel.getDataManager().saveSetting(PrefKeys.uniqueLaunch, String.valueOf(System.currentTimeMillis()));
        }
        try {
            // Each of emul, rooted and tempr is read in two steps. A no-argument static method
            // gives an instance, then an instance method on it returns an Integer that is unboxed
            // into the request field.
            final Class<?> emulatorDetectorClass = (Class<?>) ReflectionUtil.loadClass(3, '\u6331', 3);
            final Method detectorMethod = emulatorDetectorClass.getMethod("ˋ");
            Object emulatorDetector = detectorMethod.invoke(null);
            final Class<?> detectorClass = (Class<?>) ReflectionUtil.loadClass(3, '\u6331', 3);
            final Method emulatorCheckMethod = detectorClass.getMethod("ˎ");
            int emulFlag = (Integer) emulatorCheckMethod.invoke(emulatorDetector);

            mLaunchApiRequest.emul = emulFlag;
            final Class<?> rootDetectorClass = (Class<?>) ReflectionUtil.loadClass(3, '\u6331', 3);
            final Method rootDetectorMethod = rootDetectorClass.getMethod("ˋ");
            Object rootDetector = rootDetectorMethod.invoke(null);
            final Class<?> rootCheckClass = (Class<?>) ReflectionUtil.loadClass(3, '\u6331', 3);
            final Method rootCheckMethod = rootCheckClass.getMethod("ॱ");
            int rooted = (Integer) rootCheckMethod.invoke(rootDetector);
            mLaunchApiRequest.rooted = rooted;
            final Class<?> temperDetectorClass = (Class<?>) ReflectionUtil.loadClass(3, '\u6331', 3);
            final Method temperDetectorMethod = temperDetectorClass.getMethod("ˋ");
            Object mTemperDetector = temperDetectorMethod.invoke(null);
            final Class<?> temperCheckClass = (Class<?>) ReflectionUtil.loadClass(3, '\u6331', 3);
            final Method temperCheckMethod = temperCheckClass.getMethod("ˊ");
            int temperFlag = (Integer) temperCheckMethod.invoke(mTemperDetector);
            mLaunchApiRequest.tempr = temperFlag;

            // getDeviceId needs the phone-state permission. Without it imei stays unset and the
            // remaining fields are still filled.
            if (collectDeviceIds) {
                mLaunchApiRequest.aid = Settings.Secure.getString(GameApp.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                TelephonyManager mTelephonyManager = (TelephonyManager) GameApp.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                try {
                    mLaunchApiRequest.imei = (mTelephonyManager.getDeviceId() != null) ? mTelephonyManager.getDeviceId() : null;
                } catch (SecurityException ignored) {
                }
            }
            // Reached only if every reflective call succeeded; a failure above skips the
            // identifiers and the profile name.
            mLaunchApiRequest.gaid = AdvertisingIds.getAdvertisingId();
            // A null profile throws here and is swallowed, so the request goes out without uName.
            mLaunchApiRequest.uName = viewModel.getDataManager().getProfile().name;
        } catch (Throwable ignored) {

        }
        // onSuccess sits outside both try blocks, so a failure in the reflective or identifier
        // steps still yields a request rather than an error.
        singleEmitter.onSuccess(mLaunchApiRequest);
    }

}
