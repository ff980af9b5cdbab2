package com.talvaro.ui.score_share;

import android.databinding.ObservableField;

import app.ui.BaseViewModel;
import app.ui.ShareNavigator;

public class ScoreShareViewModel extends BaseViewModel<ShareNavigator> {
    public ObservableField<String> userName = new ObservableField<>();
    /**
     * Starts as an empty string, unlike userName, which starts null.
     */
    public ObservableField<String> shareTitle = new ObservableField<>("");
}
