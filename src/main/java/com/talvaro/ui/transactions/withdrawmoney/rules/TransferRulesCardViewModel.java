/*
 * A view model whose navigator is a FinishListener, holding only a private drawable id that
 * defaults to the cancel icon.
 */
package com.talvaro.ui.transactions.withdrawmoney.rules;

import com.talvaro.R;

import app.ui.BaseViewModel;
import app.ui.FinishListener;

public class TransferRulesCardViewModel extends BaseViewModel<FinishListener> {

    private int iconRes = R.drawable.ic_cancel;
}
