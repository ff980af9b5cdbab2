package com.talvaro.ui.tournament_detail.confirmplay;

import app.ui.ProfileEventListener;
import app.ui.BaseViewModel;

/**
 * Balance checks in this package report through its ProfileEventListener.
 */
public class ConfirmPlayViewModel extends BaseViewModel<ProfileEventListener> {
}
