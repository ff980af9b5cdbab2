package com.talvaro.ui.tournament_detail.confirmentry;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public final class ConfirmEntryViewModel$1 implements SingleObserver {

    private ConfirmEntryViewModel viewModel;

    public ConfirmEntryViewModel$1(ConfirmEntryViewModel confirmEntryViewModel) {
        this.viewModel = confirmEntryViewModel;
    }

    public final void onSubscribe(Disposable disposable) {
    }

    public final void onSuccess(Object obj) {
        Map map = (Map) obj;
        try {
            // A missing key fails on unboxing; the catch swallows it, so neither navigator
            // callback runs.
            int otherBalUsed = ((Integer) map.get("otherBalUsed")).intValue();
            int rewardBalUsed = ((Integer) map.get("rewardBalUsed")).intValue();
            int reqBalance = ((Integer) map.get("reqBalance")).intValue();
            // A positive reqBalance means the wallet falls short, so onProgress is called; zero
            // goes to onUpdate instead.
            if (reqBalance > 0) {
                this.viewModel.getNavigator().onProgress(otherBalUsed, rewardBalUsed, reqBalance);
                return;
            }
            this.viewModel.getNavigator().onUpdate(otherBalUsed, rewardBalUsed, reqBalance);
        } catch (Throwable ignored) {
        }
    }

    public final void onError(Throwable error) {
    }
}
