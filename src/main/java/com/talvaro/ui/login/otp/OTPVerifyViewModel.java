package com.talvaro.ui.login.otp;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.talvaro.data.model.requests.OTPVerifyRequest;
import com.talvaro.data.model.responses.OtpVerifyResponse;

import java.util.Locale;

import app.ui.AuthNavigator;
import app.ui.BaseViewModel;
import app.ui.GameApp;
import app.ui.LoginActivity;
import app.ui.PrefKeys;
import app.ui.SchedulerProvider;
import app.ui.SmsOtpListener;
import app.ui.UserRepository;

/**
 * View model of the OTP page. While the two-minute timer runs, the OTP is read from the SMS the
 * server sends to mobile and checked with the server (zotpVerify); once it runs out, resend is
 * offered. A verified number is stored as the signed-in user.
 */
public class OTPVerifyViewModel extends BaseViewModel<AuthNavigator> {
    public String mobile;
    /**
     * The email the number was registered with; a resend registers both again.
     */
    public String requestId;
    /**
     * The login screen, whose blocked packages a resend sends again.
     */
    public LoginActivity packageData;
    public final ObservableField<String> phoneNumber = new ObservableField<>();
    public final ObservableBoolean resendEnabled = new ObservableBoolean(false);
    public final ObservableField<String> timeLeft = new ObservableField<>();
    private SmsOtpListener smsListener;
    private CountDownTimer countDownTimer;

    /**
     * Starts (again) the SMS listener and the two-minute timer, and hides resend until it ends.
     */
    public void startListening() {
        stopListening();
        resendEnabled.set(false);
        smsListener = new SmsOtpListener(GameApp.getInstance(), this::verifyOtp);
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millis) {
                timeLeft.set(String.format(Locale.ENGLISH, "%02d:%02d", millis / 60000, millis / 1000 % 60));
            }

            @Override
            public void onFinish() {
                timeLeft.set("");
                resendEnabled.set(true);
                smsListener.stop();
            }
        }.start();
    }

    public void stopListening() {
        if (smsListener != null) {
            smsListener.stop();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Sends the OTP with the details of the SMS it came in. Status 1 stores the user and opens the
     * dashboard; any other answer shows the server's error.
     */
    public void verifyOtp(String otp, String dateSent, String protocol, String replyPath, String serviceCenter) {
        setIsLoading(true);
        OTPVerifyRequest request = new OTPVerifyRequest();
        request.reqName = "OTP_VERIFY";
        request.otp = otp;
        request.dateSent = dateSent;
        request.protocol = protocol;
        request.replyPathPresent = replyPath;
        request.serviceCenter = serviceCenter;
        request.mobile = mobile;
        request.tempId = getDataManager().getTempId();
        getCompositeDisposable().add(UserRepository.verifyOtp(request)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(this::onVerifyResponse, error -> {
                    setIsLoading(false);
                    getNavigator().showMessage("Failed to connect, please try again");
                }));
    }

    private void onVerifyResponse(OtpVerifyResponse response) {
        setIsLoading(false);
        if (response.status != 1) {
            getNavigator().showMessage(TextUtils.isEmpty(response.errorDesc) ? "Incorrect OTP" : response.errorDesc);
            return;
        }
        stopListening();
        UserRepository dataManager = getDataManager();
        dataManager.setUserId(String.valueOf(response.userId));
        dataManager.saveSetting(PrefKeys.userMobileNo, mobile);
        if (!TextUtils.isEmpty(response.refLink)) {
            dataManager.saveSetting(PrefKeys.refLink, response.refLink);
        }
        if (response.newUser) {
            dataManager.saveSetting(PrefKeys.regTime, String.valueOf(System.currentTimeMillis()));
            dataManager.saveSetting(PrefKeys.firstRegister, "true");
        }
        getNavigator().onVerified(response);
    }

    @Override
    protected void onCleared() {
        stopListening();
        super.onCleared();
    }
}
