package com.talvaro.ui.transactions.withdrawmoney.rules;

import com.talvaro.R;

import app.BasePresenter;
import app.WalletNavigator;

/**
 * Presenter for the transfer rules card. It holds only a fixed icon resource.
 */
public class TransferRulesCardViewModel extends BasePresenter<WalletNavigator> {

    private int iconRes = R.drawable.ic_cancel;
}
