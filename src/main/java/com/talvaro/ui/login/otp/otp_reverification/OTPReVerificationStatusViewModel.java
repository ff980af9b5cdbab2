/*
 * Holds the bindable state of the OTP re-verification screen and starts a re-verify request
 * through the repository. requestReverification first resets the navigator, then runs the request
 * on the io scheduler and handles the reply on the ui scheduler. It reports the outcome through
 * onProgress: 3 when the response status is 1, and 2 otherwise. The subscription is added to the
 * base class's composite disposable, so that container controls its lifetime. The digit fields,
 * timer text, timeout listener and count-down timer are read and written by the helper classes in
 * this package.
 */
package com.talvaro.ui.login.otp.otp_reverification;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.talvaro.data.model.responses.ReVerifyResponse;

import app.ui.AnalyticsLogger;
import app.ui.BaseViewModel;
import app.ui.PlaybackCallback;
import app.ui.SchedulerProvider;
import app.ui.SmsOtpListener;
import app.ui.UserRepository;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class OTPReVerificationStatusViewModel extends BaseViewModel<PlaybackCallback> {
    public ObservableField<String> otpValue = new ObservableField<>();
    public ObservableField<String> timerText = new ObservableField<>();
    public ObservableBoolean loading = new ObservableBoolean();
    /**
     * One field per OTP character; OtpReceivedCallback fills these from the first six characters
     * of a received code.
     */
    public ObservableField<String> otpDigit1 = new ObservableField<>();
    public ObservableField<String> otpDigit2 = new ObservableField<>();
    public ObservableField<String> otpDigit3 = new ObservableField<>();
    public ObservableField<String> otpDigit4 = new ObservableField<>();
    public ObservableField<String> otpDigit5 = new ObservableField<>();
    public ObservableField<String> otpDigit6 = new ObservableField<>();
    /**
     * Stopped when an OTP arrives and again when the count-down finishes.
     */
    public SmsOtpListener timeoutListener;
    /**
     * Cancelled by OtpReceivedCallback as soon as a code arrives, so the count-down's finish
     * handling does not run after a code is received.
     */
    public CountDownTimer countDownTimer;

    public final void requestReverification() {
        try {
            PlaybackCallback navigator = getNavigator();
            navigator.onReset();
            CompositeDisposable compositeDisposable = getCompositeDisposable();
            getDataManager();
            Single<ReVerifyResponse> single = UserRepository.reVerify();
            getSchedulerProvider();
            Single<ReVerifyResponse> subscribeOn = single.subscribeOn(SchedulerProvider.io());
            getSchedulerProvider();
            final OTPReVerificationStatusViewModel viewModel = this;

            // observeOn with the ui scheduler makes the result handlers below call the navigator
            // on that scheduler's thread.
            compositeDisposable.add(subscribeOn.observeOn(SchedulerProvider.ui())
                    .subscribe(new Consumer<ReVerifyResponse>() {
                        @Override
                        public final void accept(ReVerifyResponse result) throws Exception {
                            // A status of 1 maps to progress 3, and any other status maps to 2.
                            if (result.status == 1) {
                                viewModel.getNavigator().onProgress(3);
                            } else {
                                viewModel.getNavigator().onProgress(2);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable result) throws Exception {
                            viewModel.getNavigator().onProgress(2);
                        }
                    }));

            // The event is logged as soon as the subscription is set up, before any reply arrives,
            // so it counts requests made, not their outcomes.
            AnalyticsLogger.logEvent("Redem_Withdraw_Reverify_Req", new Bundle(), true);
        } catch (Throwable th2) {
            // An exception while building or subscribing the request is reported as progress 2,
            // the same as a failed reply.
            getNavigator().onProgress(2);
        }
    }
}
