package com.talvaro.ui.login.tutorial;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;

import com.talvaro.data.model.requests.InstallRequest;
import com.talvaro.data.model.responses.InstallResponse;

import java.util.Locale;

import app.ui.AdvertisingIds;
import app.ui.BaseViewModel;
import app.ui.BlockPackageCallback;
import app.ui.GameApp;
import app.ui.SchedulerProvider;
import app.ui.TermsText;
import app.ui.UserRepository;
import io.reactivex.Single;

/**
 * View model of the tutorial page. buttonEnabled is the video's mute flag (true means muted) and
 * progressVisible shows the loader while the video is not playing. checkInstallStatus tells the
 * server about this install (zinstalls) and hands the answer to the navigator.
 */
public class TutorialViewModel extends BaseViewModel<BlockPackageCallback> {
    public final ObservableBoolean buttonEnabled = new ObservableBoolean(false);
    public final ObservableBoolean progressVisible = new ObservableBoolean(true);

    /**
     * Sends the install's device details. On status 1 the temp id is stored and the navigator gets
     * the blocked packages with the default game's id and url; otherwise, or when the server cannot
     * be reached, the navigator's onRequestFinished tells the user.
     */
    public void checkInstallStatus() {
        setIsLoading(true);
        getCompositeDisposable().add(Single.fromCallable(this::installRequest)
                .flatMap(UserRepository::install)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(this::onInstallResponse, error -> {
                    setIsLoading(false);
                    getNavigator().onRequestFinished();
                }));
    }

    /**
     * The policy line under the Join button, whose links open the terms and the privacy policy.
     */
    public SpannableString getTermsText() {
        return TermsText.create(() -> getNavigator().onEmpty(), () -> getNavigator().onRetry());
    }

    private void onInstallResponse(InstallResponse response) {
        setIsLoading(false);
        if (response == null || response.status != 1) {
            getNavigator().onRequestFinished();
            return;
        }
        if (!TextUtils.isEmpty(response.temp_id)) {
            getDataManager().setTempId(response.temp_id);
        }
        getNavigator().onPackagesLoaded(response.blk_pkgs, response.gameId, response.gameUrl);
    }

    private InstallRequest installRequest() throws Exception {
        Context context = GameApp.getInstance().getApplicationContext();
        InstallRequest request = new InstallRequest();
        request.reqName = "INSTALL";
        request.aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        request.gaid = AdvertisingIds.getAdvertisingId();
        try {
            request.imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Throwable ignored) {
        }
        request.model = Build.MODEL;
        request.os = Build.VERSION.RELEASE;
        request.ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        request.lang = Locale.getDefault().getLanguage();
        return request;
    }
}
