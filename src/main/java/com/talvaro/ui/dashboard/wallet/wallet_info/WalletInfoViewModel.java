package com.talvaro.ui.dashboard.wallet.wallet_info;

import android.databinding.ObservableField;

import com.talvaro.R;

import app.ui.BaseViewModel;
import app.ui.FinishListener;

/**
 * Six texts bound to the wallet info screen. They stay null until screen content is delivered.
 */
public class WalletInfoViewModel extends BaseViewModel<FinishListener> {

    public ObservableField<String> headerTitle = new ObservableField<>();
    public ObservableField<String> headerSubtitle = new ObservableField<>();
    public ObservableField<String> balanceLabel = new ObservableField<>();
    public ObservableField<String> balanceValue = new ObservableField<>();
    public ObservableField<String> footerText = new ObservableField<>();
    public ObservableField<String> footerNote = new ObservableField<>();

    private int placeholderIcon = R.drawable.app_icon;

}
