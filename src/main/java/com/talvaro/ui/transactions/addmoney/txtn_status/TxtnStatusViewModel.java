/*
 * Holds no state or logic of its own; all behavior comes from BaseViewModel with a FinishListener
 * navigator.
 */
package com.talvaro.ui.transactions.addmoney.txtn_status;

import app.ui.BaseViewModel;
import app.ui.FinishListener;

public class TxtnStatusViewModel extends BaseViewModel<FinishListener> {


    public TxtnStatusViewModel() {
        super();
    }
}
