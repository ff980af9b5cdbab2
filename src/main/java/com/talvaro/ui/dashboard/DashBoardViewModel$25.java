/*
 * Copies a received Boolean into the view model's hasSession field. The value is unboxed there, so
 * a null would throw and be ignored by the catch.
 */
package com.talvaro.ui.dashboard;

import io.reactivex.functions.Consumer;

final class DashBoardViewModel$25 implements Consumer {
    private DashBoardViewModel viewModel;

    DashBoardViewModel$25(DashBoardViewModel o) {
        viewModel = o;
    }

    public final void accept(Object object) throws Exception {
        final Boolean hasSession = (Boolean) object;
        try {
            viewModel.hasSession = hasSession;
        } catch (Exception ignored) {

        }
    }
}
