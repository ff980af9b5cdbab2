package com.talvaro.ui.daily_reward;

import app.ui.BaseViewModel;
import app.ui.ShareEventListener;

/**
 * Declares no members of its own; its listener type is ShareEventListener.
 */
public class DailyRewardViewModel extends BaseViewModel<ShareEventListener> {

}
