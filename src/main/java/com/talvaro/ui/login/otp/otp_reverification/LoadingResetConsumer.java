/*
 * An RxJava error handler that discards the throwable and only turns off the loading flag on the
 * view model it was built with.
 */
package com.talvaro.ui.login.otp.otp_reverification;

import io.reactivex.functions.Consumer;

public final class LoadingResetConsumer implements Consumer<Throwable> {
    private OTPReVerificationStatusViewModel viewModel;

    public LoadingResetConsumer(OTPReVerificationStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable th) throws Exception {
        viewModel.setIsLoading(false);
    }
}
