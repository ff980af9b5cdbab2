package com.talvaro.ui.splash;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class StringFetcher implements SingleOnSubscribe<String> {
    private SplashViewModel viewModel;
    StringFetcher(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        String uerLoggedIn = viewModel.getDataManager().getUserId();
        emitter.onSuccess(uerLoggedIn);
    }
}
