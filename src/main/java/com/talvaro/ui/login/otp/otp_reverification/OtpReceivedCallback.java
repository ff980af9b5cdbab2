/*
 * Handles a received OTP. It stops the timeout listener and count-down timer, then sends the code
 * to the repository's reVerifyOtp call. The call runs on the io scheduler, and its reply is
 * handled on the ui scheduler and passed to the view model's navigator: progress 1 for status 1,
 * and 2 for any other status or an error. Apart from the request, the first six characters of the
 * code are copied into the view model's digit fields. Only the first of the five callback
 * arguments is used.
 */
package com.talvaro.ui.login.otp.otp_reverification;

import com.talvaro.data.model.responses.ReVerifyOtpResponse;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import app.ui.SchedulerProvider;
import app.ui.StringQuintCallback;
import app.ui.UserRepository;

public final class OtpReceivedCallback implements StringQuintCallback {
    private OTPReVerificationStatusViewModel viewModel;

    public OtpReceivedCallback(OTPReVerificationStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(String otp, String str2, String str3, String str4, String str5) {
        // Stopping both before the request keeps the count-down from finishing and clearing the
        // timer text and loading flag while the code is being checked.
        viewModel.timeoutListener.stop();
        viewModel.countDownTimer.cancel();
            try {
                CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
                viewModel.getDataManager();
                Single<ReVerifyOtpResponse> single = UserRepository.reVerifyOtp(otp);
                viewModel.getSchedulerProvider();
                Single<ReVerifyOtpResponse> subscribeOn = single.subscribeOn(SchedulerProvider.io());
                viewModel.getSchedulerProvider();

                compositeDisposable.add(subscribeOn.observeOn(SchedulerProvider.ui())
                        .subscribe(new Consumer<ReVerifyOtpResponse>() {
                            @Override
                            public final void accept(ReVerifyOtpResponse result) throws Exception {
                                // Status 1 maps to progress 1; any other status, or an error
                                // below, maps to 2.
                                if (result.status == 1) {
                                    viewModel.getNavigator().onProgress(1);
                                } else {
                                    viewModel.getNavigator().onProgress(2);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable result) throws Exception {
                                viewModel.getNavigator().onProgress(2);
                            }
                        }));
            } catch (Throwable th) {
                // A failure while building the request is reported as progress 2, and the digit
                // copying below still runs afterwards.
                viewModel.getNavigator().onProgress(2);
            }

        // Puts each of the first six OTP characters into its own field.
        try {
            // length holds the last index. An empty code gives -1 and skips the loop; an
            // exception, such as one from a null code, is swallowed by the outer catch.
            int length = otp.length() - 1;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    // Indexes past 5 match no case, so for an eight-character code the loop still
                    // runs to i = 7 but stores only the first six characters.
                    switch (i) {
                        case 0:
                            viewModel.otpDigit1.set(String.valueOf(otp.charAt(i)));
                            break;
                        case 1:
                            viewModel.otpDigit2.set(String.valueOf(otp.charAt(i)));
                            break;
                        case 2:
                            viewModel.otpDigit3.set(String.valueOf(otp.charAt(i)));
                            break;
                        case 3:
                            viewModel.otpDigit4.set(String.valueOf(otp.charAt(i)));
                            break;
                        case 4:
                            viewModel.otpDigit5.set(String.valueOf(otp.charAt(i)));
                            break;
                        case 5:
                            viewModel.otpDigit6.set(String.valueOf(otp.charAt(i)));
                            break;
                    }
                    // The loop ends on the last index; for "1234" it runs i = 0 to 3 and leaves
                    // digits 5 and 6 with their earlier values.
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
        } catch (Throwable unused) {
        }
    }
}
