package com.talvaro.ui.splash;

import android.text.TextUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

final class StringResultObserver implements SingleObserver<String> {
    private SplashViewModel viewModel;
    StringResultObserver(SplashViewModel viewModel) {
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
        viewModel.getCompositeDisposable().add(d);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.getNavigator().reset();;
    }
}
