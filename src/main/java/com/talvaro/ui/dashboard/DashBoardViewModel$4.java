/*
 * Success listener for an instance-ID task. It wraps the token handling of DashBoardViewModel$4$5
 * in a Completable run on the view model's io scheduler, observed by DashBoardViewModel$4$3, which
 * ignores the outcome.
 */
package com.talvaro.ui.dashboard;

import com.google.firebase.iid.InstanceIdResult;

import io.reactivex.Completable;

import com.google.android.gms.tasks.OnSuccessListener;

final class DashBoardViewModel$4 implements OnSuccessListener {
   final DashBoardViewModel viewModel;

    DashBoardViewModel$4(DashBoardViewModel o) {

        viewModel = o;


    }

    public final void onSuccess(Object result) {
        final InstanceIdResult instanceIdResult = (InstanceIdResult) result;

        Completable.fromAction(new DashBoardViewModel$4$5(this, instanceIdResult)).subscribeOn(viewModel.getSchedulerProvider().io()).subscribe(new DashBoardViewModel$4$3(this));
    }


}
