package com.talvaro.ui.tokentocash;

import app.ui.BasePresenter;
import app.ui.TokenToCashNavigator;

/**
 * Keeps the selected index; callbacks in this package report through its TokenToCashNavigator.
 */
public class TokenToCashViewModel extends BasePresenter<TokenToCashNavigator> {
    public int selectedIndex;
}
