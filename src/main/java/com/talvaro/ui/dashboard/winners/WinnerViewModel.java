/*
 * Holds the bindable state for a winners screen: a list of game entries and the name of the first
 * one. A lifecycle observer refreshes both and also records the first entry's id in a static field
 * of WinnersFragment.
 */
package com.talvaro.ui.dashboard.winners;

import android.arch.lifecycle.Observer;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;

import java.util.List;

import app.ui.BaseViewModel;
import app.ui.CompletionCallback;
import app.ui.GameEntity;
import app.ui.WinnersFragment;

public class WinnerViewModel extends BaseViewModel<CompletionCallback> {

    public ObservableArrayList<GameEntity> winners;
    public ObservableField<String> topWinnerName;

    public WinnerViewModel() {
        this.topWinnerName = new ObservableField<>();
        this.winners = new ObservableArrayList<>();
    }

    public static final class GamesObserver implements Observer {
        private WinnerViewModel viewModel;

        public GamesObserver(WinnerViewModel winnerViewModel) {
            this.viewModel = winnerViewModel;
        }

        @Override
        public final void onChanged(@Nullable Object obj) {
            List list = (List) obj;
            if (list != null) {
                try {
                    // An empty list skips this step, so topWinnerName and
                    // WinnersFragment.selectedId keep their previous values while the list below
                    // is still cleared.
                    if (list.size() > 0) {
                        // The first entry becomes the selected one
                        WinnersFragment.selectedId = ((GameEntity) list.get(0)).id;
                        this.viewModel.topWinnerName.set(((GameEntity) list.get(0)).name);
                    }
                    // The list is cleared and then refilled with the whole list. A null list skips
                    // all of this, and a cast failure in the block above leaves the list
                    // untouched.
                    this.viewModel.winners.clear();
                    this.viewModel.winners.addAll(list);
                } catch (Throwable th) {
                }
            }
        }
    }
}
