package com.talvaro.ui.splash;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class AdsEnabledFetcher implements SingleOnSubscribe<Boolean> {
    private SplashViewModel viewModel;
    AdsEnabledFetcher(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        Boolean isAdsEnabled = false;
        try {
            isAdsEnabled = viewModel.getDataManager().isAdsEnabled();
        } catch (Throwable ignore) {
        }
        emitter.onSuccess(isAdsEnabled);
    }
}
