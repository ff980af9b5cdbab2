package com.talvaro.ui.login.otp;

import android.text.TextUtils;

import com.talvaro.data.model.responses.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Takes the answer to a resend (zregistration again): status 1 waits for the new SMS; anything
 * else, or a failure, is shown to the user.
 */
public final class ResendObserver implements SingleObserver<Object> {
    private final OTPVerifyViewModel viewModel;

    public ResendObserver(OTPVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.getCompositeDisposable().add(d);
    }

    @Override
    public void onSuccess(Object answer) {
        viewModel.setIsLoading(false);
        BaseResponse response = (BaseResponse) answer;
        if (response.status == 1) {
            viewModel.startListening();
        } else {
            viewModel.getNavigator().showMessage(TextUtils.isEmpty(response.errorDesc)
                    ? "Failed to connect, please try again" : response.errorDesc);
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.setIsLoading(false);
        viewModel.getNavigator().showMessage("Failed to connect, please try again");
    }
}
