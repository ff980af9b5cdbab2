package com.talvaro.ui.blocked_user;

import android.databinding.ObservableField;

import com.talvaro.R;

import app.ui.BaseViewModel;
import app.ui.Lifecycle;

public class BlockedUserViewModel extends BaseViewModel<Lifecycle> {
    private int iconResId = R.drawable.app_icon;
    /**
     * Filled with the stored mobile number when BlockedUserViewModel$2 receives it.
     */
    public ObservableField<String> userName = new ObservableField<>();
}
