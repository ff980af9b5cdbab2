package com.talvaro.ui.dashboard;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.ui.ScratchCardShownEvent;
import app.ui.StateHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the daily-launch state from DashBoardActivity$5$5 on the main thread.
 */
final class DashBoardActivity$5$3 implements SingleObserver<StateHolder> {
    private DashBoardActivity$5 parent;

    DashBoardActivity$5$3(DashBoardActivity$5 parent) {
        this.parent = parent;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onSuccess(StateHolder stateHolder) {
        try {
            // count carries the user id, and enabled is true when the check already ran today.
            int userId = stateHolder.count;
            boolean shown24Hour = stateHolder.enabled;
            // The first launch of the day fetches scratch card details. Later launches that day
            // only post ScratchCardShownEvent.
            if (!shown24Hour) {
                DashBoardViewModel vm = parent.activity.viewModel;

                vm.getCompositeDisposable().add(vm.getDataManager().getScratchCardDetails(userId)
                        .subscribeOn(vm.getSchedulerProvider().io())
                        .observeOn(vm.getSchedulerProvider().mainThread())
                        .subscribe(new DashBoardViewModel$8(vm), new DashBoardViewModel$7(vm)));
            } else {
                EventBus.getDefault().post(new ScratchCardShownEvent());
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Errors are dropped, so a failed check fetches no card and posts no event.
     */
    @Override
    public final void onError(Throwable e) {
    }
}
