/*
 * Consumer with an empty accept: the received value is discarded and the view model is not
 * touched.
 */
package com.talvaro.ui.dashboard;

import io.reactivex.functions.Consumer;

final class DashBoardViewModel$19 implements Consumer {
    private DashBoardViewModel viewModel;

    DashBoardViewModel$19(DashBoardViewModel o) {
        viewModel = o;
    }


    public final void accept(Object object) throws Exception {
    }


}
