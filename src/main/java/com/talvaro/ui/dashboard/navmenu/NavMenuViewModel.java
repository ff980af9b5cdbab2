/*
 * Holds drawable resource ids for the navigation menu's icons and a click handler that branches on
 * the clicked view's id.
 */
package com.talvaro.ui.dashboard.navmenu;

import android.view.View;

import com.talvaro.R;

import app.ui.BaseViewModel;

public class NavMenuViewModel extends BaseViewModel<Object> {
    /**
     * Plain int resource ids that layouts can bind to the menu rows' icons.
     */
    public int transactionsIcon = R.drawable.ic_transactions;
    public int infoIcon = R.drawable.ic_info;
    public int privacyIcon = R.drawable.ic_privacy;
    public int faqIcon = R.drawable.ic_faq;
    public int aboutIcon = R.drawable.ic_about;

    /**
     * Matches the header and five menu rows by view id; an id not listed reaches the default case
     * and nothing happens.
     */
    public void onItemClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.rlHeader:
                    getNavigator();
                    break;
                case R.id.llTransactions:
                    getNavigator();
                    break;
                case R.id.llHelpSupport:
                    getNavigator();
                    break;
                case R.id.llPrivacy:
                    getNavigator();
                    break;
                case R.id.llFaq:
                    getNavigator();
                    break;
                case R.id.llAbout:
                    getNavigator();
                    break;
                default:

            }
        } catch (Throwable e) {
        }
    }
}
