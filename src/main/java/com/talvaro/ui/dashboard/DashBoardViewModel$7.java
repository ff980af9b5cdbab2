/*
 * Consumer whose accept does nothing, so any value passed to it is dropped and no state changes.
 */
package com.talvaro.ui.dashboard;

import io.reactivex.functions.Consumer;

final class DashBoardViewModel$7 implements Consumer {
    private DashBoardViewModel viewModel;

    DashBoardViewModel$7(DashBoardViewModel o) {
        viewModel = o;
    }


    public final void accept(Object object) throws Exception {
    }


}
