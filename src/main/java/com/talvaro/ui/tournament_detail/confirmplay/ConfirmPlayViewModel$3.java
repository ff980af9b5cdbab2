package com.talvaro.ui.tournament_detail.confirmplay;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public final class ConfirmPlayViewModel$3 implements SingleObserver {

    private ConfirmPlayViewModel viewModel;

    public ConfirmPlayViewModel$3(ConfirmPlayViewModel confirmPlayViewModel) {
        this.viewModel = confirmPlayViewModel;
    }

    public final void onSubscribe(Disposable disposable) {
    }

    public final void onSuccess(Object obj) {
        Map map = (Map) obj;
        try {
            int wallet = ((Integer) map.get("wallet")).intValue();
            // Passes the "balance" entry first and the "wallet" entry second; a missing key is
            // swallowed and nothing is reported.
            this.viewModel.getNavigator().onPositionChanged(((Integer) map.get("balance")).intValue(), wallet);
        } catch (Throwable ignored) {
        }
    }

    public final void onError(Throwable error) {
    }
}
