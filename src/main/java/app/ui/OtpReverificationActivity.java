package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.login.otp.otp_reverification.LoadingResetConsumer;
import com.talvaro.ui.login.otp.otp_reverification.OTPReVerificationStatusViewModel;
import com.talvaro.ui.login.otp.otp_reverification.OtpReceivedCallback;
import com.talvaro.ui.login.otp.otp_reverification.OtpValueObserver;
import com.talvaro.ui.login.otp.otp_reverification.ReVerifyCountDownTimer;
import com.talvaro.ui.login.otp.otp_reverification.TransferInfoConsumer;
import com.talvaro.ui.login.otp.otp_reverification.UserMobileSingle;

import io.reactivex.Single;

/**
 * Checks the user's mobile number again before a withdrawal: asks the server to send an OTP, reads
 * it from the SMS within two minutes and verifies it. Once verified, transferInfo decides the next
 * screen (TransferInfoConsumer) and this one closes; a failure shows Retry. The view model reports
 * through PlaybackCallback: onReset when a request starts, onProgress 3 sent, 1 verified, 2 failed.
 */
public class OtpReverificationActivity extends BaseActivity implements PlaybackCallback {
    /**
     * Request code of the withdraw screen that starts this one.
     */
    public static final int REQUEST_CODE = 300;
    private OTPReVerificationStatusViewModel viewModel;

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 34;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_otp_re_verification_status;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        viewModel = new OTPReVerificationStatusViewModel();
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
        viewModel.countDownTimer = new ReVerifyCountDownTimer(viewModel);
        // The request goes out once the number is read, so the sent message names it.
        Single.create(new UserMobileSingle(viewModel)).subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui()).doAfterTerminate(viewModel::requestReverification)
                .subscribe(new OtpValueObserver(viewModel));
    }

    @Override
    protected void onDestroy() {
        if (viewModel.timeoutListener != null) {
            viewModel.timeoutListener.stop();
        }
        viewModel.countDownTimer.cancel();
        viewModel.getCompositeDisposable().clear();
        super.onDestroy();
    }

    private void show(int header, String message, boolean verified, boolean failed) {
        ((TextView) findViewById(R.id.tv_header)).setText(header);
        ((TextView) findViewById(R.id.tv_msg)).setText(message);
        findViewById(R.id.iv_check).setVisibility(verified ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_cancel).setVisibility(failed ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_retry).setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    /**
     * A request starts: listen for the SMS for two minutes.
     */
    @Override
    public void onReset() {
        viewModel.loading.set(true);
        show(R.string.otp_reverify_sending, "", false, false);
        // A listener stops for good, so each request gets a new one.
        if (viewModel.timeoutListener != null) {
            viewModel.timeoutListener.stop();
        }
        viewModel.timeoutListener = new SmsOtpListener(this, new OtpReceivedCallback(viewModel));
        viewModel.countDownTimer.start();
    }

    @Override
    public void onProgress(int percent) {
        if (percent == 3) {
            show(R.string.otp_reverify_sent, getString(R.string.otp_reverify_waiting, viewModel.otpValue.get()), false, false);
        } else if (percent == 1) {
            show(R.string.otp_reverify_verified, "", true, false);
            viewModel.setIsLoading(true);
            viewModel.getCompositeDisposable().add(UserRepository.getTransferInfo()
                    .subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui())
                    .doAfterSuccess(response -> finish())
                    .subscribe(new TransferInfoConsumer(viewModel), new LoadingResetConsumer(viewModel)));
        } else {
            viewModel.timeoutListener.stop();
            viewModel.countDownTimer.cancel();
            viewModel.loading.set(false);
            show(R.string.otp_reverify_failed, getString(R.string.otp_reverify_try_again), false, true);
        }
    }

    /**
     * Retry.
     */
    @Override
    public void onCompleted() {
        viewModel.requestReverification();
    }

    /**
     * Not sent by this screen's view model.
     */
    @Override
    public void onStarted() {
    }

    /**
     * Not sent by this screen's view model.
     */
    @Override
    public void onStopped() {
    }
}
