package com.talvaro.ui.dashboard.earn;

import io.reactivex.functions.Function;

public final class EarnViewModel$3 implements Function {
    private EarnViewModel model;

    public EarnViewModel$3(EarnViewModel earnViewModel) {
        model = earnViewModel;
    }

    /**
     * Ignores its input and returns the stored user id for the next step.
     */
    @Override
    public final Object apply(Object muserId) throws Exception {
        return model.getDataManager().getUserId();
    }
}
