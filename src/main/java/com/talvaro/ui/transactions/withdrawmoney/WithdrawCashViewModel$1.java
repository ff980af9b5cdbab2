package com.talvaro.ui.transactions.withdrawmoney;

import io.reactivex.functions.Consumer;

public final class WithdrawCashViewModel$1 implements Consumer {
    private WithdrawCashViewModel viewModel;

    public WithdrawCashViewModel$1(WithdrawCashViewModel model) {
        this.viewModel = model;
    }

    @Override
    public final void accept(Object value) throws Exception {
        this.viewModel.setIsLoading(false);
    }
}
