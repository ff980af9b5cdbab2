package com.talvaro.ui.daily_reward;

import io.reactivex.functions.Consumer;

public final class DailyRewardViewModel$1 implements Consumer {
    private DailyRewardViewModel model;

    public DailyRewardViewModel$1(DailyRewardViewModel model) {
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
