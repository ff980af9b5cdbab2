package com.talvaro.ui.rank_info;

import android.databinding.ObservableField;

import com.talvaro.R;

import app.ui.BaseViewModel;
import app.ui.FinishListener;

/**
 * Holds the two bound texts. Both stay null until a response with at least two entries arrives.
 */
public class RankViewModel extends BaseViewModel<FinishListener> {
    private int iconRes = R.drawable.app_icon;

    public ObservableField<String> firstText = new ObservableField<>();
    public ObservableField<String> secondText = new ObservableField<>();
}
