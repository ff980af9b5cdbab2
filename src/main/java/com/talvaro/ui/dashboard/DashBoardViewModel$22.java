/*
 * Consumer that ends loading and raises the error flag on the view model, ignoring the value it
 * receives.
 */
package com.talvaro.ui.dashboard;

import io.reactivex.functions.Consumer;

final class DashBoardViewModel$22 implements Consumer {
    private DashBoardViewModel viewModel;

    DashBoardViewModel$22(DashBoardViewModel o) {
        viewModel = o;
    }


    public final void accept(Object object) throws Exception {
        viewModel.setIsLoading(false);
        viewModel.setShowError(true);
    }


}
