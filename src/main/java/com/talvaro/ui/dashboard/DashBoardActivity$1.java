package com.talvaro.ui.dashboard;

import android.content.Intent;

import com.talvaro.ui.dashboard.play_win.PlayWinViewModel;

import app.ui.PlayWinFragment;

/**
 * Applies an intent's routing: a tab position, plus an optional game to select on page 0.
 */
final class DashBoardActivity$1 implements Runnable {
    private Intent intent;
    private DashBoardActivity activity;

    DashBoardActivity$1(DashBoardActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        try {

            if (intent != null) {

                int position = intent.getIntExtra("position", -1);
                // A positive position only switches tab. game_id is read only when the position is
                // 0 or missing/negative.
                if (position > 0) {
                    activity.binding.viewPager.setCurrentItem(position);
                } else if (position == 0) {
                    activity.binding.viewPager.setCurrentItem(0);
                    int gameId = intent.getIntExtra("game_id", 0);
                    if (gameId > 0) {
                        PlayWinViewModel vm = ((PlayWinFragment) activity.pagerAdapter.getItem(0)).viewModel;
                        vm.selectedGameId = gameId;
                        vm.loadGames();
                    }
                } else {
                    int gameId = intent.getIntExtra("game_id", 0);
                    if (gameId > 0) {
                        activity.binding.viewPager.setCurrentItem(0);
                        PlayWinViewModel vm = ((PlayWinFragment) activity.pagerAdapter.getItem(0)).viewModel;
                        vm.selectedGameId = gameId;
                        vm.loadGames();
                    }
                }

                // Evaluated whichever position branch ran.
                if (intent.getBooleanExtra("is_launch_sharing", false)) {
                    activity.viewModel.loadDashboard();
                }


            }
        } catch (Throwable th) {
        }
    }
}
