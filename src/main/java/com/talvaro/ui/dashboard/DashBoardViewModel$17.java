/*
 * Maps the built LaunchApiRequest to the data manager's getApkUpdate call. The request is passed
 * through unchanged, and whatever getApkUpdate returns goes to the next stage.
 */
package com.talvaro.ui.dashboard;

import com.talvaro.data.model.requests.LaunchApiRequest;

import io.reactivex.functions.Function;

final class DashBoardViewModel$17 implements Function {
    private DashBoardViewModel viewModel;

    DashBoardViewModel$17(DashBoardViewModel o) {
        viewModel = o;
    }


    public final Object apply(Object object) throws Exception {
        final LaunchApiRequest mLaunchApiRequest = (LaunchApiRequest) object;
        return viewModel.getDataManager().getApkUpdate(mLaunchApiRequest);
    }
}
