/*
 * Single observer that asks the view model's navigator to open the emitted string as a URL; an
 * empty or null string, such as the empty value FirstWinnerNotiSubscriber emits, opens nothing.
 */
package com.talvaro.ui.dashboard.wallet;

import android.text.TextUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class OpenUrlObserver implements SingleObserver<String> {

    private WalletViewModel viewModel;

    public OpenUrlObserver(WalletViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onSuccess(String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                viewModel.getNavigator().openUrl(s);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final void onError(Throwable e) {
    }
}
