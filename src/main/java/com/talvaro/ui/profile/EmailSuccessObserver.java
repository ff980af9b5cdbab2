/*
 * Copies a successful string result into the view model's email field; the subscribe and error
 * callbacks are empty, so on failure the field keeps its earlier value.
 */
package com.talvaro.ui.profile;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class EmailSuccessObserver implements SingleObserver<String> {
    private ProfileViewModel model;

    public EmailSuccessObserver(ProfileViewModel model) {
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(String res) {
        model.email.set(res);
    }

    @Override
    public void onError(Throwable e) {
    }
}
