package com.talvaro.ui.tokentocash;

import app.ui.BaseViewModel;
import app.ui.TokenToCashNavigator;

/**
 * Keeps the selected index; callbacks in this package report through its TokenToCashNavigator.
 */
public class TokenToCashViewModel extends BaseViewModel<TokenToCashNavigator> {
    public int selectedIndex;
}
