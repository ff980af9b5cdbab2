/*
 * Takes a single string result and stores it in the view model's otpValue field; subscription and
 * errors are ignored, so a failure leaves otpValue unchanged.
 */
package com.talvaro.ui.login.otp.otp_reverification;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class OtpValueObserver implements SingleObserver<String> {
    private OTPReVerificationStatusViewModel viewModel;

    public OtpValueObserver(OTPReVerificationStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onSuccess(String str) {
        viewModel.otpValue.set(str);
    }

    @Override
    public final void onError(Throwable th) {
    }
}
