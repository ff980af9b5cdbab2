package com.talvaro.ui.transactions.withdrawmoney.rules;

import com.talvaro.R;

import app.ui.BaseViewModel;
import app.WalletNavigator;

/**
 * Presenter for the transfer rules card. It holds only a fixed icon resource.
 */
public class TransferRulesCardViewModel extends BaseViewModel<WalletNavigator> {

    private int iconRes = R.drawable.ic_cancel;
}
