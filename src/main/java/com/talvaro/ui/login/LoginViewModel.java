package com.talvaro.ui.login;

import app.ui.BaseViewModel;
import app.ui.LoginActivity;
import app.ui.StatusListener;

/**
 * View model of the login screen. Its navigator shows the first page: the tutorial (onSuccess)
 * for a new install, or the sign-in page (onFailure) once the install is known to the server.
 */
public class LoginViewModel extends BaseViewModel<StatusListener> {
    final LoginActivity activity;

    public LoginViewModel(LoginActivity activity) {
        this.activity = activity;
    }
}
