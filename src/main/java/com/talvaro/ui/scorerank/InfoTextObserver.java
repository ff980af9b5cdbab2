/*
 * Single observer that copies the emitted string into the view model's infoText field; errors are
 * ignored and any exception from the set is swallowed.
 */
package com.talvaro.ui.scorerank;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class InfoTextObserver implements SingleObserver<String> {

    private GSRViewModel viewModel;

    public InfoTextObserver(GSRViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(String info) {
        try {
            viewModel.infoText.set(info);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
