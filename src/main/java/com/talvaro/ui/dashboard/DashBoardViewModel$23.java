/*
 * Ignores its input and returns the data manager's getProfileInfo result, so a chain switches from
 * any upstream value to a profile request.
 */
package com.talvaro.ui.dashboard;

import io.reactivex.functions.Function;

final class DashBoardViewModel$23 implements Function {
    private DashBoardViewModel viewModel;

    DashBoardViewModel$23(DashBoardViewModel o) {
        viewModel = o;
    }


    public final Object apply(Object object) throws Exception {
        return viewModel.getDataManager().getProfileInfo();
    }
}
