package com.talvaro.ui.winner_card;

import android.databinding.ObservableField;

import app.ui.BaseViewModel;
import app.ui.WinnerNavigator;

/**
 * View model of the winner card (WinnerActivity): the card's title and subtitle from screen content
 * 39. The helper classes WinnerViewModel$1..$5 carry its requests' results to the navigator.
 */
public class WinnerViewModel extends BaseViewModel<WinnerNavigator> {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
}
