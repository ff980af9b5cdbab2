/*
 * Runs a two-minute count-down that writes the remaining time into the view model's timerText on
 * each tick. When it ends, it clears that text, turns off loading and stops the timeout listener
 * if one is set.
 */
package com.talvaro.ui.login.otp.otp_reverification;

import android.databinding.ObservableField;
import android.os.CountDownTimer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ui.SmsOtpListener;

public final class ReVerifyCountDownTimer extends CountDownTimer {
    private OTPReVerificationStatusViewModel viewModel;

    public ReVerifyCountDownTimer(OTPReVerificationStatusViewModel viewModel) {
        // The count-down lasts 120000 ms and ticks every 1000 ms.
        super(120000, 1000);
        this.viewModel = viewModel;
    }

    // Shows the remaining time as mm:ss.
    @Override
    public final void onTick(long millis) {
        ObservableField<String> observableField = viewModel.timerText;
        Locale locale = Locale.ENGLISH;
        // Minutes are taken within the hour and seconds within the minute. For 95000 ms, toMinutes
        // gives 1 minus 0 hours' worth, and toSeconds gives 95 minus 60, so the text is 01:35.
        observableField.set(String.format(locale, "%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))}));
    }

    @Override
    public final void onFinish() {
        viewModel.timerText.set("");
        viewModel.loading.set(false);
        SmsOtpListener listener = viewModel.timeoutListener;
        // The null check lets the count-down finish cleanly even when no listener was attached.
        if (listener != null) {
            listener.stop();
        }
    }
}
