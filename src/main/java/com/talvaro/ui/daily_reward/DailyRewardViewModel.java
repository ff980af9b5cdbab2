/*
 * Reacts to the answer of a daily-reward redeem request. On success the result consumer checks the
 * response status and, only for 1, posts a WalletRefreshEvent to the default EventBus. The error
 * consumer does nothing with failures. The view model passed to each consumer is stored but not
 * used by either.
 */
package com.talvaro.ui.daily_reward;

import com.talvaro.data.model.responses.BaseResponse;
import com.talvaro.data.model.responses.RedeemScratchResponse;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import app.ui.BaseViewModel;
import app.ui.ShareEventListener;
import app.ui.WalletRefreshEvent;

/**
 * Its own members are the two consumers of a redeem answer; its listener type is
 * ShareEventListener.
 */
public class DailyRewardViewModel extends BaseViewModel<ShareEventListener> {

    public static final class RedeemErrorConsumer implements Consumer {
        private DailyRewardViewModel model;

        public RedeemErrorConsumer(DailyRewardViewModel model) {
            super();
            this.model = model;
        }

        /**
         * A failed redeem is ignored.
         */
        @Override
        public final void accept(Object value) throws Exception {
        }
    }

    public static final class RedeemResultConsumer implements Consumer {
        private DailyRewardViewModel model;

        public RedeemResultConsumer(DailyRewardViewModel model) {
            super();
            this.model = model;
        }

        @Override
        public final void accept(Object value) throws Exception {
            // A value of any type other than RedeemScratchResponse throws ClassCastException here,
            // before the try. A status of 2 or 0 posts nothing. A null response fails at the
            // status read, and that failure is caught and dropped along with any error from post.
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
}
