/*
 * Decides at app start whether the installed build must or may be replaced, and drives the
 * download and install of the replacement APK. checkForUpdate builds a LaunchApiRequest on an io
 * thread and sends it through UserRepository.getApkUpdate. On the main thread it then does one of
 * three things: exposes an already-downloaded APK through apkUrl and isLoading, starts a download,
 * or raises the error flag. installOrDownload and schedulePoll share apkUrl, updateDisposable and
 * retryCount; the poller watches the ExampleApks folder and the DownloadManager entry whose id is
 * GameApp.startTime, and calls installOrDownload once the file is ready. The nested classes are
 * RxJava callbacks that hold the view model to install a launcher shortcut, read the ads flag and
 * route by signed-in user id.
 */
package com.talvaro.ui.splash;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.talvaro.R;
import com.talvaro.data.model.requests.LaunchApiRequest;
import com.talvaro.data.model.responses.ApkUpdateResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.ui.PlayerControls;
import app.ui.UserRepository;
import app.ui.GameApp;
import app.ui.PrefKeys;
import app.ui.ReflectionUtil;
import app.ui.AdvertisingIds;
import app.ui.AnalyticsLogger;
import app.ui.BaseViewModel;

/**
 * The navigator is muted, paused, closed, reset or started depending on update and sign-in
 * outcomes. Every subscription is added to the base class's composite disposable, so it ends with
 * the view model.
 */
public class SplashViewModel extends BaseViewModel<PlayerControls> {

    /**
     * True when the APK is already on disk and the view can offer the install, and set again by
     * installOrDownload while a foreground download runs; false after a failed check or an error.
     */
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    /**
     * Set only when an optional update's APK is already present, so the view can let the user skip
     * it.
     */
    public final ObservableBoolean optionalUpdate = new ObservableBoolean(false);
    /**
     * Full download URL of the pending APK; schedulePoll does nothing while it is empty, and its
     * last path segment is the file name inside ExampleApks.
     */
    public ObservableField<String> apkUrl = new ObservableField<>();
    private int appIconRes = R.drawable.app_icon;
    /**
     * Supplied by the constructor and queried by schedulePoll for the status of the download
     * tracked in GameApp.startTime.
     */
    private DownloadManager downloadManager;
    /**
     * The current 3-second poll; each schedulePoll call replaces it, and it is disposed before
     * installing so only one poll runs at a time.
     */
    private Disposable updateDisposable;
    /**
     * The poller installs only once this is above zero, so a starting value of 0 delays the
     * install by one ready tick.
     */
    private int retryCount = 0;

    SplashViewModel(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
        isLoading.set(false);
    }

    /**
     * Runs the whole update check asynchronously; checkUniqueId controls whether the Android ID
     * and device id are added to the request. The navigator stays muted while the request is in
     * flight and is unmuted in both the success and error paths.
     */
    final void checkForUpdate(boolean checkUniqueId) {
        try {
            isLoading.set(false);
            getNavigator().setMuted(true);
            setShowError(false);
            getCompositeDisposable().add(Single.create(new SingleOnSubscribe<LaunchApiRequest>() {
                @Override
                public void subscribe(SingleEmitter<LaunchApiRequest> emitter) {
                    // Every field set below is best-effort; the request is emitted even if all
                    // lookups fail, so the server always receives at least reqName and launchType.
                    LaunchApiRequest launchApiRequest = new LaunchApiRequest();
                    launchApiRequest.reqName = "ZCHECK_API";
                    Long uniqueLaunch = 0L;
                    try {
                        // A missing or non-numeric stored value throws and leaves uniqueLaunch at
                        // 0, which the check below treats as the first launch of the day.
                        uniqueLaunch = Long.valueOf(getDataManager().prefs.database.getDbKeyValueDao().getValue(PrefKeys.uniqueLaunch));
                    } catch (Exception ignore) {

                    }

                    // THIS CHECKS THE FIRST LAUNCH OF APP IN THE DAY
                    if (uniqueLaunch != 0 && AdvertisingIds.isSameDay(uniqueLaunch, System.currentTimeMillis())) {
                        launchApiRequest.launchType = 0;
                    } else {
                        // For example, with no stored time or one from yesterday, launchType
                        // becomes 1 and the current time is saved, so later launches on the same
                        // day send 0.
                        launchApiRequest.launchType = 1;
                        getDataManager().saveSetting(PrefKeys.uniqueLaunch, String.valueOf(System.currentTimeMillis()));
                    }

                    // Device check flags read reflectively; if the checker fails the request is sent without them
                    Object checkWothInstance;
                    int emul;
                    try {
                        checkWothInstance = ((Class) ReflectionUtil.loadClass(3, '\u6331', 3)).getMethod("\u02cb").invoke(null);
                        emul = (Integer) ((Class) ReflectionUtil.loadClass(3, '\u6331', 3)).getMethod("\u02ce").invoke(checkWothInstance);
                    } catch (Throwable ignore) {
                        // If any reflective lookup fails, the request goes out with only reqName
                        // and launchType and none of the identifiers below.
                        emitter.onSuccess(launchApiRequest);
                        return;
                    }

                    // A failure at any step here keeps the fields already assigned and skips the
                    // rest, because the catch falls through to the single emit below.
                    try {
                        launchApiRequest.emul = emul;
                        // Each flag is read from a fresh instance returned by the same static
                        // lookup, in the order emul, rooted, tempr.
                        checkWothInstance = ((Class) ReflectionUtil.loadClass(3, '\u6331', 3)).getMethod("\u02cb").invoke(null);
                        launchApiRequest.rooted = (Integer) ((Class) ReflectionUtil.loadClass(3, '\u6331', 3)).getMethod("\u0971").invoke(checkWothInstance);
                        checkWothInstance = ((Class) ReflectionUtil.loadClass(3, '\u6331', 3)).getMethod("\u02cb").invoke(null);
                        launchApiRequest.tempr = (Integer) ((Class) ReflectionUtil.loadClass(3, '\u6331', 3)).getMethod("\u02ca").invoke(checkWothInstance);
                        if (checkUniqueId) {
                            launchApiRequest.aid = Settings.Secure.getString(GameApp.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                            TelephonyManager telephonyManager = (TelephonyManager)GameApp.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                            // getDeviceId throws SecurityException when the phone-state permission
                            // is missing; imei then stays unset while aid is kept.
                            try {
                                launchApiRequest.imei = telephonyManager.getDeviceId()!=null?telephonyManager.getDeviceId():null;
                            } catch (SecurityException ignored) {
                            }
                        }
                        launchApiRequest.gaid = AdvertisingIds.getAdvertisingId();
                        launchApiRequest.uName = getDataManager().getProfile().name;
                    } catch (Throwable ignore) {

                    }
                    // Exactly one emit happens on every path; the earlier return prevents a second
                    // onSuccess.
                    emitter.onSuccess(launchApiRequest);
                }
            }).flatMap(new Function<LaunchApiRequest, SingleSource<ApkUpdateResponse>>() {
                @Override
                public SingleSource<ApkUpdateResponse> apply(LaunchApiRequest launchApiRequest) throws Exception {
                    getDataManager();
                    // The network call happens inside flatMap, so it also runs on the io scheduler
                    // chosen by subscribeOn below.
                    return UserRepository.getApkUpdate(launchApiRequest);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApkUpdateResponse>() {
                @Override
                public void accept(ApkUpdateResponse response) throws Exception {
                    // Exceptions in this handler are swallowed, so a malformed response leaves the
                    // splash in whatever state was set before the failure.
                    try {
                        getNavigator().setMuted(false);
                        isLoading.set(false);
                        if (response != null) {
                            // An error code of "410" with a URL forces the update: optionalFlag is
                            // not consulted and optionalUpdate stays false.
                            if (!TextUtils.isEmpty(response.errorCode) && response.errorCode
                                    .equalsIgnoreCase("410") && !TextUtils.isEmpty(response.apkUrl)) {
                                // Takes the last path segment as the file name, so "a/b/game.apk"
                                // gives "game.apk"; a URL with no slash gives lastIndexOf -1 and
                                // therefore the whole string.
                                String apk = response.apkUrl
                                        .substring(response.apkUrl.lastIndexOf('/') + 1,
                                                response.apkUrl.length());
                                File file = new File(Environment
                                        .getExternalStorageDirectory()
                                        .getAbsolutePath(), "ExampleApks");
                                // Creates only the single ExampleApks directory under external
                                // storage; a failed mkdir is not checked and shows up later as the
                                // file never existing.
                                if (!file.exists()) file.mkdir();
                                File output = new File(file, apk);
                                // When the APK is already downloaded, the view receives the URL
                                // and can call installOrDownload, which then installs at once.
                                if (output.exists()) {
                                    isLoading.set(true);
                                    apkUrl.set(response.apkUrl);
                                } else {
                                    // The download starts in the background and the navigator is
                                    // paused; no poll is scheduled here and apkUrl is left
                                    // unchanged.
                                    AdvertisingIds.downloadApk(response.apkUrl, apk);
                                    isLoading.set(false);
                                    getNavigator().pause();
                                }
                            } else if (TextUtils.isEmpty(response.errorCode) && response.status == 1) {
                                // Success with no error code offers an update only when
                                // optionalFlag is true and a URL is given; otherwise cached APKs
                                // are cleared and the splash proceeds.
                                if (response.optionalFlag && !TextUtils
                                        .isEmpty(response.apkUrl)) {
                                    String apk = response.apkUrl
                                            .substring(response.apkUrl.lastIndexOf('/') + 1,
                                                    response.apkUrl.length());
                                    File file = new File(Environment
                                            .getExternalStorageDirectory()
                                            .getAbsolutePath(), "ExampleApks");
                                    if (!file.exists()) file.mkdir();
                                    File output = new File(file, apk);
                                    if (output.exists()) {
                                        isLoading.set(true);
                                        apkUrl.set(response.apkUrl);
                                        optionalUpdate.set(response.optionalFlag);
                                    } else {
                                        AdvertisingIds.downloadApk(response.apkUrl, apk);
                                        isLoading.set(false);
                                        getNavigator().pause();
                                    }
                                } else {
                                    isLoading.set(false);
                                    // Removes previously downloaded APKs, since no update is
                                    // pending.
                                    AdvertisingIds.clearApkCache();
                                    getNavigator().pause();
                                }
                            } else {
                                // A non-empty error code other than "410", or a status other than
                                // 1, is treated as a failed check.
                                setShowError(true);
                            }
                        } else {
                            setShowError(true);
                        }
                    } catch (Throwable ignore) {
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network and mapping errors land here and reach the same end state as a bad
                    // response: unmuted, error shown, not loading.
                    getNavigator().setMuted(false);
                    setShowError(true);
                    isLoading.set(false);
                }
            }));
        } catch (Exception ignore) {
            // Only synchronous failures while assembling the chain reach this catch; the error
            // flag is not raised here.
            getNavigator().setMuted(false);
            isLoading.set(false);
        }
    }

    /**
     * If the APK named by the URL's last segment is present, stops polling, closes the navigator
     * and launches the system installer; otherwise starts polling and a foreground download.
     */
    final void installOrDownload(String url) {
        try {
            String apk = url.substring(url.lastIndexOf('/') + 1,
                    url.length());
            File file = new File(Environment
                    .getExternalStorageDirectory()
                    .getAbsolutePath(), "ExampleApks");
            if (!file.exists()) file.mkdir();
            File output = new File(file, apk);

            if (output.exists()) {
                // Disposing first stops the poll from calling back into this method while the
                // installer is being launched.
                if (updateDisposable != null && !updateDisposable.isDisposed()) {
                    updateDisposable.dispose();
                }
                getNavigator().close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    Uri apkUri = FileProvider.getUriForFile(GameApp.getInstance().getApplicationContext(),
                            "play.game.champ.win.cash.fileprovider", output);
                    intent.setData(apkUri);
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    GameApp.getInstance().startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(output),
                            "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    GameApp.getInstance().startActivity(intent);
                }
            } else {
                // Called with false, so retryCount starts at 0 and the first ready tick only
                // increments it. It relies on apkUrl already being set; otherwise it returns
                // without polling.
                schedulePoll(false);
                isLoading.set(true);
                Bundle bundle = new Bundle();
                bundle.putString("version", "1.0.0.10");
                // Logs the foreground download event with a fixed version string before the
                // download is requested.
                AnalyticsLogger.logEvent("Update_download_Forgnd", bundle, false);
                AdvertisingIds.downloadApk(url, apk);
            }
        } catch (Throwable ignore) {

        }
    }

    /**
     * Restarts the readiness poll; isFirst true lets the first ready tick install, while false
     * needs a second ready tick.
     */
    final void schedulePoll(boolean isFirst) {
        // For example, with isFirst false, the first ready tick sets retryCount to 1 and the next
        // ready tick, 3 seconds later, calls installOrDownload.
        retryCount = isFirst ? 1 : 0;
        if (updateDisposable != null && !updateDisposable.isDisposed()) {
            updateDisposable.dispose();
        }
        // The previous poll has already been disposed, so an empty apkUrl leaves no poll running
        // at all.
        if (apkUrl==null || TextUtils.isEmpty(apkUrl.get())) return;
        // Every 3 seconds check whether the downloaded APK is complete
        updateDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .repeat()
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> {
                    // Returns true only when the file exists and either no download id is tracked
                    // or the tracked download reports success; every other case, including
                    // exceptions, yields false.
                    try {
                        if (apkUrl==null || TextUtils.isEmpty(apkUrl.get())) return false;
                        String apk = apkUrl.get()
                                .substring(apkUrl.get().lastIndexOf('/') + 1,
                                        apkUrl.get().length());
                        File file = new File(Environment
                                .getExternalStorageDirectory()
                                .getAbsolutePath(), "ExampleApks");
                        if (!file.exists()) file.mkdir();
                        File output = new File(file, apk);
                        if (output.exists()) {
                            // A startTime of 0 means no download is tracked, so the file on disk
                            // is taken as complete.
                            if (GameApp.startTime == 0) return true;

                            DownloadManager.Query downloadQuery = new DownloadManager.Query();
                            // GameApp.startTime serves as the DownloadManager download id here.
                            downloadQuery.setFilterById(GameApp.startTime);
                            Cursor cursor = downloadManager.query(downloadQuery);
                            try {
                                if (cursor.moveToFirst()) {
                                    if(cursor.getCount()<=0){
                                        return true;
                                    }else {
                                        // Statuses such as running, paused or failed fall through
                                        // to false, so the poll keeps going.
                                        int downloadStatus = cursor.getInt(
                                                cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                        if(downloadStatus==DownloadManager.STATUS_SUCCESSFUL){
                                            // Clearing the id makes the next tick return true at
                                            // the startTime check without querying DownloadManager
                                            // again.
                                            GameApp.startTime = 0;
                                            return true;
                                        }
                                    }
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                    } catch (Throwable ignore) {

                    }
                    return false;
                }).subscribe(aBoolean -> {
                    // Exceptions here are swallowed, so one failed install attempt does not end
                    // the repeating poll.
                    try {
                        if (aBoolean) {
                            if (retryCount > 0) {
                                installOrDownload(apkUrl.get());
                            } else retryCount += 1;
                        }
                    } catch (Throwable ignore) {
                    }
                }, throwable -> throwable.getMessage());
        // Registered with the composite disposable so the poll also stops when the view model is
        // cleared.
        getCompositeDisposable().add(updateDisposable);
    }

    /**
     * Error consumer that only reads the message; the stored view model reference is not used.
     */
    static final class ShortcutErrorConsumer implements Consumer<Throwable>{

        private SplashViewModel viewModel;
        ShortcutErrorConsumer(SplashViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.getMessage();
        }
    }

    /**
     * When told the shortcut is not yet installed, adds a home-screen shortcut to SplashActivity
     * through the legacy launcher broadcast and then enables ads.
     */
    static final class ShortcutInstaller implements Consumer<Boolean> {
        private SplashViewModel viewModel;
        ShortcutInstaller(SplashViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void accept(Boolean isInstalled) throws Exception {
            try {
                if (!isInstalled) {
                    Intent installer = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                    // duplicate set to false asks the launcher not to add a second shortcut with
                    // the same name.
                    installer.putExtra("duplicate", false);
                    installer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    installer.putExtra(Intent.EXTRA_SHORTCUT_NAME, "GameChamp");
                    installer.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(GameApp.getInstance().getApplicationContext(), R.drawable.app_icon));
                    installer.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(GameApp.getInstance().getApplicationContext(), SplashActivity.class));
                    GameApp.getInstance().getApplicationContext().sendBroadcast(installer);
                    // Ads are enabled only after the broadcast is sent; an exception before this
                    // line skips it.
                    viewModel.getDataManager().enableAds();
                }
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Emits the stored ads-enabled flag and falls back to false if the lookup throws, so
     * subscribers never receive an error.
     */
    static final class AdsEnabledFetcher implements SingleOnSubscribe<Boolean> {
        private SplashViewModel viewModel;
        AdsEnabledFetcher(SplashViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void subscribe(SingleEmitter<Boolean> emitter) {
            Boolean isAdsEnabled = false;
            try {
                isAdsEnabled = viewModel.getDataManager().isAdsEnabled();
            } catch (Throwable ignore) {
            }
            emitter.onSuccess(isAdsEnabled);
        }
    }

    /**
     * Routes the splash by the stored user id: an empty id or "0" means no signed-in user and
     * resets, anything else starts, and a failed lookup also resets.
     */
    static final class SignedInUserObserver implements SingleObserver<String> {
        private SplashViewModel viewModel;
        SignedInUserObserver(SplashViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onSuccess(String uerLoggedIn) {
            try {
                if (TextUtils.isEmpty(uerLoggedIn) || "0".equalsIgnoreCase(uerLoggedIn)) {
                    viewModel.getNavigator().reset();
                } else {
                    viewModel.getNavigator().start();
                }
            } catch (Throwable ignore) {

            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Added to the composite disposable so a pending lookup is dropped when the view model
            // is cleared.
            viewModel.getCompositeDisposable().add(d);
        }

        @Override
        public void onError(Throwable e) {
            viewModel.getNavigator().reset();;
        }
    }

    /**
     * Emits the stored user id unchanged; in RxJava 2 a thrown exception or a null id reaches the
     * observer's onError, which resets the navigator.
     */
    static final class SignedInUserFetcher implements SingleOnSubscribe<String> {
        private SplashViewModel viewModel;
        SignedInUserFetcher(SplashViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void subscribe(SingleEmitter<String> emitter) {
            String uerLoggedIn = viewModel.getDataManager().getUserId();
            emitter.onSuccess(uerLoggedIn);
        }
    }
}
