package com.talvaro.services;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.talvaro.data.model.requests.LaunchApiRequest;
import com.talvaro.data.model.responses.ApkUpdateResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;

import app.ui.BitmapDrawableDecoder;
import app.ui.Checks;
import app.ui.ProxyFactory;
import app.ui.GameApi;
import app.ui.GameApp;
import app.ui.GamePackageService;
import app.ui.AnalyticsLogger;
import app.ui.GameNotifier;
import app.ui.PrefKeys;
import app.ui.ReflectionUtil;
import app.ui.SaveSettingObserver;
import app.ui.SaveSettingTask;
import app.ui.SettingsStore;
import app.ui.AdvertisingIds;
import app.ui.UserRepository;

import app.ui.ServiceInvocationHandler;

@TargetApi(21)
public class KeepAliveService extends JobService {
    private CompositeDisposable disposables = new CompositeDisposable();
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            try {
                long lastOpenTime = UserRepository.getInstance().getLastOpenTime();
                if (System.currentTimeMillis() - lastOpenTime >= 15 * 60 * 1000) {
                    KeepAliveService.this.disposables.add(
                            Single.create(new SingleOnSubscribe<Integer>() {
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
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer bal) throws Exception {
                                            try {
                                                if (bal == 1) {
                                                    GameNotifier.showTournamentNotification(5, "Fruit Slash", "Play & Win Rs25 \uD83E\uDD11");
                                                    UserRepository.getInstance().setLastOpenTime(System.currentTimeMillis());

                                                } else if (bal == 2) {
                                                    GameNotifier.showTournamentNotification(8, "BubbleShooter", "Play with coins \uD83C\uDF1F& win Rs20 \uD83E\uDD11");
                                                    UserRepository.getInstance().setLastOpenTime(System.currentTimeMillis());

                                                } else if (bal == 3) {
                                                    GameNotifier.showTournamentNotification(7, "Box Tower", "Play & Win Rs10 \uD83E\uDD11");
                                                    UserRepository.getInstance().setLastOpenTime(System.currentTimeMillis());

                                                }
                                                if (bal < 4) {
                                                    UserRepository.getInstance().setRetryCount(bal + 1);
                                                }
                                            } catch (Throwable e) {
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    }));
                }
            } catch (Throwable ignore) {
            }
            // Check for an APK update at most every 3.5 hours
            boolean canWriteStorage;
            try {
                long playCountTime = UserRepository.getInstance().getPlayCount();
                if (System.currentTimeMillis() - playCountTime < 12600000) {
                    return;
                }
                canWriteStorage = Build.VERSION.SDK_INT < 23
                        || KeepAliveService.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            } catch (Throwable ignore) {
                return;
            }
            if (canWriteStorage) {
                try {
                    if (BitmapDrawableDecoder.apiService == null) {
                        ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
                        Checks.validateServiceInterface(GameApi.class);
                        BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                                new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
                    }
                    KeepAliveService.this.disposables.add(BitmapDrawableDecoder.apiService
                            .checkApkUpdate(new LaunchApiRequest())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ApkUpdateResponse>() {
                                @Override
                                public void accept(ApkUpdateResponse apkUpdateResponse) throws Exception {
                                    try {
                                        if (apkUpdateResponse != null && !TextUtils.isEmpty(apkUpdateResponse.apkUrl)) {
                                            if (!TextUtils.isEmpty(apkUpdateResponse.errorCode) && apkUpdateResponse.errorCode.equalsIgnoreCase("410")) {
                                                downloadApk(apkUpdateResponse.apkUrl);
                                            } else if (apkUpdateResponse.optionalFlag) {
                                                downloadApk(apkUpdateResponse.apkUrl);
                                            }
                                            UserRepository repository = UserRepository.getInstance();
                                            long currentTimeMillis = System.currentTimeMillis();
                                            SettingsStore store = repository.prefs;
                                            String key = PrefKeys.APK_UPDATE_CHECK_TIME;
                                            String value = String.valueOf(currentTimeMillis);
                                            Observable.create(new SaveSettingTask(store, key, value)).subscribeOn(Schedulers.io())
                                                    .subscribe(new SaveSettingObserver(store));
                                        }
                                    } catch (Throwable e) {

                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            }));

                } catch (Throwable ignore) {
                }
            }

            try {

                Intent intent = new Intent(GameApp.getInstance().getApplicationContext(), GamePackageService.class);
                GamePackageService.enqueueWork(GameApp.getInstance().getApplicationContext(), GamePackageService.class, ((Class) ReflectionUtil.lookupClass(0, '\u94ff', 3)).getField("\u02ca").getInt(null), intent);
            } catch (Throwable ignore) {
            }
        }
    };
    private Handler handler = new Handler();

    public static void downloadApk(String apkUrl) {
        try {
            final String apkName = apkUrl.substring(apkUrl.lastIndexOf('/') + 1, apkUrl.length());
            File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "ExampleApks");
            if (!direct.exists()) {
                direct.mkdir();
            }
            File filePath = new File(direct, apkName);
            if (!(filePath.exists())) {
                AdvertisingIds.downloadApk(apkUrl, apkName);
                Bundle params = new Bundle();
                params.putString("version", "1.0.0.10");
                AnalyticsLogger.logEvent("Update_download_Bkgrnd", params, false);
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(pollTask, 300);
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        try {
            if (disposables != null) disposables.dispose();
        } catch (Exception e) {
        }
        return true;
    }

    public static void scheduleJob() {
        try {
            JobScheduler jobScheduler = (JobScheduler) GameApp.getInstance().getSystemService(JOB_SCHEDULER_SERVICE);
            if (jobScheduler != null) {
                List<JobInfo> pendingJobs = jobScheduler.getAllPendingJobs();
                if (pendingJobs.size() > 0 && pendingJobs.get(0).getId() == 1) {
                    return;
                }
            }
            JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(GameApp.getInstance().getPackageName(),
                    KeepAliveService.class.getName()));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setPeriodic(20 * 60 * 1000, 15 * 60 * 1000);
            } else {
                builder.setPeriodic(20 * 60 * 1000);
            }

            builder.setPersisted(true);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            jobScheduler.schedule(builder.build());
        } catch (Exception e) {
        }
    }
}
