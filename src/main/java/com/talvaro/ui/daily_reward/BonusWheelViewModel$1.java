package com.talvaro.ui.daily_reward;

import io.reactivex.functions.Consumer;

public final class BonusWheelViewModel$1 implements Consumer {
    private BonusWheelViewModel model;

    public BonusWheelViewModel$1(BonusWheelViewModel model) {
        super();
        this.model = model;
    }

    /**
     * Every emitted value is ignored; a success has no effect.
     */
    @Override
    public final void accept(Object value) throws Exception {
    }
}
