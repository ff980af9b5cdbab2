package com.talvaro.ui.dashboard.winners;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import app.ui.BaseViewModel;
import app.ui.CompletionCallback;
import app.ui.GameEntity;

/**
 * Holds the winner list and the name of its first entry. Both are filled from an observed list.
 */
public class WinnerViewModel extends BaseViewModel<CompletionCallback> {

    public ObservableArrayList<GameEntity> winners;
    public ObservableField<String> topWinnerName;

    public WinnerViewModel() {
        this.topWinnerName = new ObservableField<>();
        this.winners = new ObservableArrayList<>();
    }

}
