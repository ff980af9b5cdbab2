package com.talvaro.ui.dashboard.winners;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import java.util.List;

import app.ui.GameEntity;
import app.ui.WinnersFragment;

public final class WinnerViewModel$3 implements Observer {
    private WinnerViewModel viewModel;

    public WinnerViewModel$3(WinnerViewModel winnerViewModel) {
        this.viewModel = winnerViewModel;
    }

    @Override
    public final void onChanged(@Nullable Object obj) {
        List list = (List) obj;
        if (list != null) {
            try {
                // An empty list still clears the winners but keeps the previous selected id and
                // top name.
                if (list.size() > 0) {
                    // The first entry becomes the selected one
                    WinnersFragment.selectedId = ((GameEntity) list.get(0)).id;
                    this.viewModel.topWinnerName.set(((GameEntity) list.get(0)).name);
                }
                // The contents are replaced in place, so bindings to this same list instance keep
                // working.
                this.viewModel.winners.clear();
                this.viewModel.winners.addAll(list);
            } catch (Throwable th) {
            }
        }
    }
}
