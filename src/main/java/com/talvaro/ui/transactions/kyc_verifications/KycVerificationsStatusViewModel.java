package com.talvaro.ui.transactions.kyc_verifications;

import app.ui.BaseViewModel;
import app.ui.ScreenNavigator;

/**
 * Holds no fields; the callbacks below drive its ScreenNavigator and the loading flag.
 */
public class KycVerificationsStatusViewModel extends BaseViewModel<ScreenNavigator> {


    public KycVerificationsStatusViewModel() {
        super();
    }
}
