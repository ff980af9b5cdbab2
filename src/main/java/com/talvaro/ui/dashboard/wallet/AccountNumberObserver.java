/*
 * Single observer that writes the emitted string into WalletViewModel.accountNumber, which the
 * view model's action methods append to their messages; subscription and errors are ignored.
 */
package com.talvaro.ui.dashboard.wallet;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class AccountNumberObserver implements SingleObserver<String> {

    private WalletViewModel viewModel;

    public AccountNumberObserver(WalletViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(String s) {
        viewModel.accountNumber.set(s);
    }

    @Override
    public void onError(Throwable e) {
    }
}
