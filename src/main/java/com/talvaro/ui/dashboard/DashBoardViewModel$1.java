/*
 * Handles a wallet response on the main thread. When the status is 1 and both wallets are present,
 * it stores them and posts two events on the default EventBus.
 */
package com.talvaro.ui.dashboard;

import com.talvaro.data.model.responses.WalletResponse;

import io.reactivex.functions.Consumer;

import app.ui.ReloadEvent;
import app.ui.WalletUpdateEvent;

import org.greenrobot.eventbus.EventBus;

final class DashBoardViewModel$1 implements Consumer {
    private DashBoardViewModel viewModel;

    DashBoardViewModel$1(DashBoardViewModel o) {
        viewModel = o;
    }

    public final void accept(Object object) throws Exception {
        WalletResponse walletResponse = (WalletResponse) object;
        if (walletResponse != null) {
            try {
                if (walletResponse.status == 1) {
                    // Both wallets must be non-null. If either is missing, nothing is stored or
                    // posted, so the cash and token wallets never get updated separately.
                    if (walletResponse.cashWallet != null && walletResponse.tokenWallet != null) {
                        viewModel.getDataManager().setWallet(walletResponse.cashWallet);
                        viewModel.getDataManager().setCachedWallet(walletResponse.tokenWallet);
                        EventBus.getDefault().post(new WalletUpdateEvent(walletResponse.cashWallet, walletResponse.tokenWallet));
                        EventBus.getDefault().post(new ReloadEvent());
                    }
                }
            } catch (Throwable th) {
            }
        }
    }
}
