package com.talvaro.ui.dashboard.wallet;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Completable source that copies the data manager's wallet into mainWallet and its cached wallet
 * into bonusWallet.
 */
public final class WalletLoader implements CompletableOnSubscribe {

    private WalletViewModel viewModel;

    public WalletLoader(WalletViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(CompletableEmitter e) {
        // Each read has its own try, so if getWallet throws, bonusWallet is still loaded.
        try {
            viewModel.mainWallet.set(viewModel.getDataManager().getWallet());
        } catch (Exception err1) {
        }
        try {
            viewModel.bonusWallet.set(viewModel.getDataManager().getCachedWallet());
        } catch (Exception err2) {
        }
        // Completes once both reads have been attempted, even if either threw an Exception.
        e.onComplete();
    }

}
