package com.talvaro.ui.transactions.state_card;

import app.ui.ActionCallback2;
import app.ui.BaseViewModel;

/**
 * Holds no fields; the callbacks below report to its ActionCallback2 navigator.
 */
public class StateCardViewModel extends BaseViewModel<ActionCallback2> {

   public StateCardViewModel() {
        super();
    }
}
