package com.talvaro.ui.login.signin;

import android.text.SpannableString;
import android.text.TextUtils;

import com.talvaro.data.model.responses.BaseResponse;

import app.ui.BaseViewModel;
import app.ui.LoginActivity;
import app.ui.LoginMapper;
import app.ui.RegisterRequestEmitter;
import app.ui.SchedulerProvider;
import app.ui.TermsText;
import app.ui.TransferListener;
import app.ui.UserRepository;
import io.reactivex.Single;

/**
 * View model of the sign-in page: registers the mobile number and email (zregistration), upon
 * which the server sends the OTP, and then moves the navigator on to the OTP page.
 */
public class SignInViewModel extends BaseViewModel<TransferListener> {
    private final LoginActivity activity;

    public SignInViewModel(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The policy line under the sign-in button, whose links open the terms and the privacy policy.
     */
    public SpannableString getTermsText() {
        return TermsText.create(() -> getNavigator().onPause2(), () -> getNavigator().showPrivacyPolicy());
    }

    /**
     * Sends the REGISTER request built by RegisterRequestEmitter with the blocked packages the
     * install check returned. Status 1 goes on to the OTP page with the time of the request; any
     * other answer shows the server's error, and a failure to build or send the request shows
     * "Failed to connect, please try again".
     */
    public void signIn(String mobile, String email) {
        setIsLoading(true);
        UserRepository dataManager = getDataManager();
        getCompositeDisposable().add(Single.create(new RegisterRequestEmitter(dataManager, mobile, email, activity.blockPackages))
                .flatMap(new LoginMapper(dataManager))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(answer -> {
                    setIsLoading(false);
                    BaseResponse response = (BaseResponse) answer;
                    if (response.status == 1) {
                        getNavigator().onProgress(System.currentTimeMillis());
                    } else {
                        activity.displayMessage(TextUtils.isEmpty(response.errorDesc)
                                ? "Failed to connect, please try again" : response.errorDesc);
                    }
                }, error -> {
                    setIsLoading(false);
                    activity.displayMessage("Failed to connect, please try again");
                }));
    }
}
