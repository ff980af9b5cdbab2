package com.talvaro.ui.transactions.withdrawmoney.select_state;

import app.ui.BaseViewModel;

/**
 * Presenter with no navigator type and no state of its own.
 */
public class SelectedStateCardViewModel extends BaseViewModel<Object> {

}
