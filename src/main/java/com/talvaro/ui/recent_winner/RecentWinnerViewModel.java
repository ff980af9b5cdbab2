package com.talvaro.ui.recent_winner;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.WinnersResponse;

import app.ui.BaseViewModel;

public class RecentWinnerViewModel extends BaseViewModel<Object> {
    /**
     * The whole list is replaced on each successful load rather than appended to.
     */
    public ObservableArrayList<WinnersResponse.Winner> winners = new ObservableArrayList<>();
    public ObservableField<GamesResponse.Game> game = new ObservableField<>();
}
