/*
 * Turns a transfer-info response into navigation. It clears the loading flag and, when the status
 * is 1, opens a screen chosen by the popup value. With transferAllowed "N", only the four known
 * popups open a screen, and any other popup opens nothing. For any other status, or a
 * transferAllowed value other than Y or N, it shows a long toast instead. Activities are started
 * from the application object, not from an activity.
 */
package com.talvaro.ui.login.otp.otp_reverification;

import android.content.Intent;
import android.widget.Toast;

import com.talvaro.data.model.responses.TransferInfoResponse;

import io.reactivex.functions.Consumer;

import app.ui.AadhaarKycActivity;
import app.ui.BlockedUserActivity;
import app.ui.FallbackActivity;
import app.ui.GameApp;
import app.ui.OtpReverificationActivity;
import app.ui.SelectStateActivity;

public final class TransferInfoConsumer implements Consumer<TransferInfoResponse> {
    private OTPReVerificationStatusViewModel viewModel;

    public TransferInfoConsumer(OTPReVerificationStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(TransferInfoResponse transferInfoRsp) throws Exception{
        // Loading is cleared before any branch, so the flag is reset on every path through this
        // method.
        viewModel.setIsLoading(false);
        Intent intent;
        // With status 1 and transferAllowed "Y" in any case, popup "state", "kyc", "otp" or
        // "blocked" picks its screen. Any other popup falls through to FallbackActivity, so an
        // activity is always started.
        if (transferInfoRsp.status == 1 && transferInfoRsp.transferAllowed.equalsIgnoreCase("Y")) {
            // contentEquals matches the popup exactly and is case-sensitive, unlike the
            // equalsIgnoreCase check on transferAllowed.
            if (transferInfoRsp.popup.contentEquals("state")) {
                intent = new Intent(GameApp.getInstance().getApplicationContext(), SelectStateActivity.class);
                // The state value is passed on only to SelectStateActivity.
                intent.putExtra("state", transferInfoRsp.state);
            } else {
                if (transferInfoRsp.popup.contentEquals("kyc")) {
                    intent = new Intent(GameApp.getInstance().getApplicationContext(), AadhaarKycActivity.class);
                } else {
                    if (transferInfoRsp.popup.contentEquals("otp")) {
                        intent = new Intent(GameApp.getInstance().getApplicationContext(), OtpReverificationActivity.class);
                    } else {
                       if (transferInfoRsp.popup.contentEquals("blocked")) {
                            intent = new Intent(GameApp.getInstance().getApplicationContext(), BlockedUserActivity.class);
                        } else {
                            intent = new Intent(GameApp.getInstance().getApplicationContext(), FallbackActivity.class);
                        }
                    }
                }
            }
            intent.setFlags(268435456);
            GameApp.getInstance().startActivity(intent);
        } else if (transferInfoRsp.status == 1 && transferInfoRsp.transferAllowed.equalsIgnoreCase("N")) {
            // Starting from null lets an unknown popup pass through without opening a screen,
            // unlike the Y branch, which falls back to FallbackActivity.
            intent = null;
            if (transferInfoRsp.popup.contentEquals("state")) {
                intent = new Intent(GameApp.getInstance().getApplicationContext(), SelectStateActivity.class);
                intent.putExtra("state", transferInfoRsp.state);
            } else if (transferInfoRsp.popup.contentEquals("kyc")) {
                intent = new Intent(GameApp.getInstance().getApplicationContext(), AadhaarKycActivity.class);
            } else if (transferInfoRsp.popup.contentEquals("otp")) {
                intent = new Intent(GameApp.getInstance().getApplicationContext(), OtpReverificationActivity.class);
            } else if (transferInfoRsp.popup.contentEquals("blocked")) {
                intent = new Intent(GameApp.getInstance().getApplicationContext(), BlockedUserActivity.class);
            }
            // Only a recognised popup reaches startActivity on this path.
            if (intent != null) {
                intent.setFlags(268435456);
                GameApp.getInstance().startActivity(intent);
            }
        } else {
            // The toast is wrapped so that a failure to show it stays inside this consumer instead
            // of reaching the subscriber's error path.
            try {
                Toast.makeText(GameApp.getInstance(), "Something went wrong", Toast.LENGTH_LONG).show();
            } catch (Throwable th) {
            }
        }
    }
}
