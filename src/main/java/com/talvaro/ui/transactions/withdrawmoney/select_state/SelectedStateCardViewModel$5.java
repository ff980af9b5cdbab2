package com.talvaro.ui.transactions.withdrawmoney.select_state;

import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to a SelectedStateCardViewModel. Every throwable passed to accept ends
 * here.
 */
public final class SelectedStateCardViewModel$5 implements Consumer<Throwable> {
    private SelectedStateCardViewModel model;

    public SelectedStateCardViewModel$5(SelectedStateCardViewModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Throwable th) throws Exception {
    }
}
