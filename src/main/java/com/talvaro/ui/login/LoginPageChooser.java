package com.talvaro.ui.login;

import android.text.TextUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Shows the tutorial when no temp id is stored, else the sign-in page. A failed read shows the
 * tutorial.
 */
public final class LoginPageChooser implements SingleObserver<String> {
    private final LoginViewModel viewModel;

    public LoginPageChooser(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.getCompositeDisposable().add(d);
    }

    @Override
    public void onSuccess(String tempId) {
        if (TextUtils.isEmpty(tempId)) {
            viewModel.getNavigator().onSuccess();
        } else {
            viewModel.getNavigator().onFailure();
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.getNavigator().onSuccess();
    }
}
