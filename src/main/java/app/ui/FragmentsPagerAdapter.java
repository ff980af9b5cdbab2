/*
 * Feeds a ViewPager from a caller-supplied fragment list. getItem returns the fragment at the
 * given position, and getCount returns the list size.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * FragmentsPagerAdapter用于管理多个Fragment.
 */
public final class FragmentsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds the caller's list itself rather than a copy, so later edits to that list change what
     * the adapter reports.
     */
    private final List<Fragment> fragments;

    public FragmentsPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
