package com.talvaro.ui.transactions.withdrawmoney;

import android.text.TextUtils;
import android.widget.Toast;

import com.talvaro.data.model.responses.TransferInfoResponse;

import io.reactivex.functions.Consumer;

import app.ui.GameApp;

public final class WithdrawCashViewModel$2 implements Consumer {
    private WithdrawCashViewModel viewModel;

    public WithdrawCashViewModel$2(WithdrawCashViewModel model) {
        this.viewModel = model;
    }

    @Override
    public final void accept(Object value) throws Exception {

        TransferInfoResponse response = (TransferInfoResponse) value;

        // Both lists are cleared before the status check. A status other than 1 leaves them empty
        // while the other fields keep their earlier values.
        this.viewModel.setIsLoading(false);
        this.viewModel.withdrawLimits.clear();
        this.viewModel.blockPackages.clear();

        if (response.status == 1) {
            this.viewModel.popupType.set(response.popup);
            this.viewModel.stateCode.set(response.state);
            this.viewModel.minLimit.set(response.minLimit);
            this.viewModel.maxLimit.set(response.maxLimit);
            this.viewModel.transferAllowed.set(response.transferAllowed);
            this.viewModel.withdrawLimits.addAll(response.withDrawLimits);
            this.viewModel.blockPackages.addAll(response.blockPackages);
            // Called after every field is copied, so the navigator sees the new limits and
            // packages.
            this.viewModel.getNavigator().prefillAmount();
                // A non-empty popup wins. "kyc", "otp" and "blocked" (any case) map to openKyc,
                // openOtpReverification and openBlockedUser; other values do nothing.
                if (!TextUtils.isEmpty(response.popup)) {
                    if (response.popup.equalsIgnoreCase("kyc")) {
                        this.viewModel.getNavigator().openKyc();
                    } else if (response.popup.equalsIgnoreCase("otp")) {
                        this.viewModel.getNavigator().openOtpReverification();
                    } else if (response.popup.equalsIgnoreCase("blocked")) {
                        this.viewModel.getNavigator().openBlockedUser();
                    }
                } else if (response.transferAllowed.equalsIgnoreCase("N")) {
                    try {
                        Toast.makeText(GameApp.getInstance(), "Something went wrong!", Toast.LENGTH_LONG).show();
                    }  catch (Throwable e){}
                    this.viewModel.getNavigator().goBack();
                }
        }

    }
}
