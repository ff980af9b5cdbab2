package com.talvaro.ui.dashboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.talvaro.R;

import app.ui.AnalyticsLogger;

/**
 * Maps each bottom item to a pager page and logs the tab name under the single event
 * "HomeS_Bottom_Tab".
 */
final class DashBoardActivity$3 implements BottomNavigationView.OnNavigationItemSelectedListener {
    private DashBoardActivity activity;

    DashBoardActivity$3(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        try {
            // Unknown item ids change nothing.
            switch (item.getItemId()) {
                case R.id.nav_home: {
                    activity.binding.viewPager.setCurrentItem(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("Tab", "Play&Win");
                    AnalyticsLogger.logEvent("HomeS_Bottom_Tab", bundle, false);

                    break;
                }
                case R.id.nav_gamePlayed: {
                    activity.binding.viewPager.setCurrentItem(1);
                    Bundle bundle = new Bundle();
                    bundle.putString("Tab", "Recent");
                    AnalyticsLogger.logEvent("HomeS_Bottom_Tab", bundle, false);
                    break;
                }

                case R.id.nav_winner: {
                    activity.binding.viewPager.setCurrentItem(2);
                    Bundle bundle = new Bundle();
                    bundle.putString("Tab", "Winners");
                    AnalyticsLogger.logEvent("HomeS_Bottom_Tab", bundle, false);
                    break;
                }


                case R.id.nav_transactions: {
                    activity.binding.viewPager.setCurrentItem(3);
                    Bundle bundle = new Bundle();
                    bundle.putString("Tab", "Earn");
                    AnalyticsLogger.logEvent("HomeS_Bottom_Tab", bundle, false);
                    break;
                }
                case R.id.nav_user: {
                    activity.binding.viewPager.setCurrentItem(4);
                    Bundle bundle = new Bundle();
                    bundle.putString("Tab", "Wallet");
                    AnalyticsLogger.logEvent("HomeS_Bottom_Tab", bundle, false);
                    break;
                }
            }
        } catch (Throwable th) {
        }
        // Returning false means this callback does not mark the item selected. The page change
        // listener checks it once the pager moves.
        return false;
    }
}
