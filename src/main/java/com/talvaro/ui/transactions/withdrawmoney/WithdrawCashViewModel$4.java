package com.talvaro.ui.transactions.withdrawmoney;

import com.talvaro.data.model.responses.TransferInfoResponse;

import io.reactivex.functions.Consumer;

public final class WithdrawCashViewModel$4 implements Consumer {
    private WithdrawCashViewModel viewModel;

    public WithdrawCashViewModel$4(WithdrawCashViewModel model) {
        this.viewModel = model;
    }

    @Override
    public final void accept(Object value) throws Exception {

        TransferInfoResponse response = (TransferInfoResponse) value;

        try {
            this.viewModel.setIsLoading(false);
            // Only withdrawLimits is cleared; blockPackages keeps what the earlier load set.
            this.viewModel.withdrawLimits.clear();

            if (response.status == 1) {
                // Writes response.state into stateName, while the other transfer-info consumer
                // writes it into stateCode.
                this.viewModel.stateName.set(response.state);
                this.viewModel.minLimit.set(response.minLimit);
                this.viewModel.maxLimit.set(response.maxLimit);
                this.viewModel.withdrawLimits.addAll(response.withDrawLimits);
                // Runs only for status 1, after the limits are filled.
                this.viewModel.getNavigator().showTransferInfo();
            }

        } catch (Throwable ignored) {
        }

    }
}
