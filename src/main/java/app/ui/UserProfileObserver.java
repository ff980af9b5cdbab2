/*
 * Live-data observer that refills the limit screen's message each time the user profile changes,
 * choosing one of two string resources by the activity's type and rendering the formatted text as
 * HTML.
 */
package app.ui;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.talvaro.R;
import com.talvaro.data.model.responses.UserProfile;

final class UserProfileObserver
        implements Observer {

    private final GameLimitActivity activity;

    UserProfileObserver(GameLimitActivity gameLimitActivity) {
        activity = gameLimitActivity;
    }


    @Override
    public final void onChanged(@Nullable Object value) {
        UserProfile profile = (UserProfile) value;
        // Type 1 selects the champ-limit text and any other type the coin variant; a missing name
        // is formatted in as an empty string rather than leaving the message unset.
        if (!TextUtils.isEmpty(profile.name)) {
            if (activity.type == 1) {
                activity.messageView.setText(Html.fromHtml(activity.getString(R.string.str_game_champ_limit, profile.name)));
            } else
                activity.messageView.setText(Html.fromHtml(activity.getString(R.string.str_game_champ_limit_coin, profile.name)));
        } else if (activity.type == 1) {
            activity.messageView.setText(Html.fromHtml(activity.getString(R.string.str_game_champ_limit, "")));
        } else
            activity.messageView.setText(Html.fromHtml(activity.getString(R.string.str_game_champ_limit_coin, "")));
    }
}
