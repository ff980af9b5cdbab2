package com.talvaro.ui.dashboard;

import android.support.v4.view.ViewPager;

final class DashBoardActivity$2 implements ViewPager.OnPageChangeListener {
    private DashBoardActivity activity;

    DashBoardActivity$2(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        try {
            // Keeps the bottom bar in step with swipes. Menu item order must match page order.
            activity.binding.navigationView.getMenu().getItem(position).setChecked(true);
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
