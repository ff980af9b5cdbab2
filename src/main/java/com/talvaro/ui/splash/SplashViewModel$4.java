package com.talvaro.ui.splash;

import io.reactivex.functions.Consumer;

final class ErrorLogger implements Consumer<Throwable>{

    private SplashViewModel viewModel;
    ErrorLogger(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.getMessage();
    }
}
