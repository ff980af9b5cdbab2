package com.talvaro.ui.winner_card;

import com.talvaro.data.model.responses.TransferAmountResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Result of the new winner's prize transfer: status 1 passes the transfer id on, anything else or
 * a failed request shows the server's reason, or a generic one.
 */
public final class WinnerViewModel$2 implements SingleObserver<TransferAmountResponse> {
    private WinnerViewModel viewModel;
    private int amount;
    private String mobileNumber;

    public WinnerViewModel$2(WinnerViewModel viewModel, int amount, String mobileNumber) {
        this.viewModel = viewModel;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(TransferAmountResponse response) {
        viewModel.setIsLoading(false);
        if (response != null && response.status == 1) {
            viewModel.getNavigator().onSuccess(response.transId);
        } else {
            viewModel.getNavigator().onError(response != null && response.errorDesc != null ? response.errorDesc : "Something went wrong");
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.setIsLoading(false);
        viewModel.getNavigator().onError("Something went wrong");
    }
}
