/*
 * Receives the stored mobile number and writes it into the winner screen's mobile-number field;
 * errors are ignored, leaving that field as it was.
 */
package app.ui;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

final class TitleObserver implements SingleObserver<String> {
    private WinnerActivity activity;

    TitleObserver(WinnerActivity winnerActivity) {
        activity = winnerActivity;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {

    }

    @Override
    public final void onSuccess(String s) {
        activity.binding.tvMobileNumber.setText(s);
    }

    @Override
    public final void onError(Throwable throwable) {

    }
}
