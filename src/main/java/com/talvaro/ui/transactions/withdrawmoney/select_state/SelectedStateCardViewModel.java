package com.talvaro.ui.transactions.withdrawmoney.select_state;

import app.BasePresenter;

/**
 * Presenter with no navigator type and no state of its own.
 */
public class SelectedStateCardViewModel extends BasePresenter<Object> {

}
