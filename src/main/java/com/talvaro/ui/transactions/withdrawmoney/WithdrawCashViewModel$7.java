package com.talvaro.ui.transactions.withdrawmoney;

import io.reactivex.functions.Consumer;

public final class WithdrawCashViewModel$7 implements Consumer {
    private WithdrawCashViewModel viewModel;

    public WithdrawCashViewModel$7(WithdrawCashViewModel model) {
        this.viewModel = model;
    }

    @Override
    public final void accept(Object value) throws Exception {
        this.viewModel.setIsLoading(false);
    }
}
