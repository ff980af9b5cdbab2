/*
 * Emits, when subscribed, whether ads are enabled according to the data manager. Any throwable
 * from that lookup is swallowed and the Single emits false instead of an error.
 */
package com.talvaro.ui.dashboard;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class DashBoardViewModel$21 implements SingleOnSubscribe<Boolean> {
    private DashBoardViewModel viewModel;

    DashBoardViewModel$21(DashBoardViewModel o) {
        viewModel = o;
    }

    public final void subscribe(SingleEmitter<Boolean> singleEmitter) {
        boolean adsStatus = false;
        try {
            adsStatus = viewModel.getDataManager().isAdsEnabled();
        } catch (Throwable localThrowable) {
        }
        singleEmitter.onSuccess(Boolean.valueOf(adsStatus));
    }
}
