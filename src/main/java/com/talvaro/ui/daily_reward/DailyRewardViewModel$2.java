package com.talvaro.ui.daily_reward;

import com.talvaro.data.model.responses.BaseResponse;
import com.talvaro.data.model.responses.RedeemScratchResponse;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import app.ui.WalletRefreshEvent;

public final class DailyRewardViewModel$2 implements Consumer {
    private DailyRewardViewModel model;

    public DailyRewardViewModel$2(DailyRewardViewModel model) {
        super();
        this.model = model;
    }

    @Override
    public final void accept(Object value) throws Exception {
        // The cast sits outside the try, so a value that is not a RedeemScratchResponse throws to
        // the caller.
        BaseResponse response = (RedeemScratchResponse)value;
        try {
            // Only status 1 posts WalletRefreshEvent.
            if (response.status == 1) {
                EventBus.getDefault().post(new WalletRefreshEvent());
            }
        } catch (Throwable error) {
        }

    }
}
