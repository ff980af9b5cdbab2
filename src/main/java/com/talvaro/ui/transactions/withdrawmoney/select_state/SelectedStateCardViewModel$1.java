package com.talvaro.ui.transactions.withdrawmoney.select_state;

import io.reactivex.functions.Consumer;

/**
 * Consumer bound to a SelectedStateCardViewModel. It ignores every value it receives.
 */
public final class SelectedStateCardViewModel$1 implements Consumer<Object> {
    private SelectedStateCardViewModel model;

    public SelectedStateCardViewModel$1(SelectedStateCardViewModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) throws Exception {
    }
}
