/*
 * A view model typed to Navigator, holding a private drawable id that defaults to the app icon.
 */
package com.talvaro.ui.update_card;

import com.talvaro.R;

import app.ui.BaseViewModel;
import app.ui.Navigator;

public class UpdateCardViewModel extends BaseViewModel<Navigator> {

    private int iconRes = R.drawable.app_icon;
}
