package com.talvaro.ui.daily_reward;

import app.ui.BaseViewModel;

/**
 * Declares no members of its own; everything comes from BaseViewModel.
 */
public class BonusWheelViewModel extends BaseViewModel<BonusWheelViewModel> {

}
