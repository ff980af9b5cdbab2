package android.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Normally written by the data binding compiler: maps each layout to its binding class. A layout
 * is known by the tag "layout/<name>_0" on its root view; its binding class has a
 * (DataBindingComponent, View) constructor.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("activity_splash", "app.ui.SplashBinding");
        BINDINGS.put("fragment_games_played", "app.ui.GamesPlayedBinding");
        BINDINGS.put("item_game_played", "app.ui.ItemGamePlayedBinding");
        BINDINGS.put("fragment_winners", "app.ui.WinnersBinding");
        BINDINGS.put("games_winner_viewholder", "app.ui.WinnerViewHolderBinding");
        BINDINGS.put("fragment_today_winners", "app.ui.TodayWinnersBinding");
        BINDINGS.put("today_winner_view_holder", "app.ui.TodayWinnerViewHolderBinding");
        BINDINGS.put("fragment_yesterday_winners", "app.ui.YesterdayWinnersFragmentBinding");
        BINDINGS.put("yesterday_winner_view_holder", "app.ui.YesterdayWinnerBinding");
        BINDINGS.put("activity_game_winners", "app.ui.RecentWinnerBinding");
        BINDINGS.put("activity_score_share", "app.ui.ScoreShareBinding");
        BINDINGS.put("activity_login", "app.ui.LoginBinding");
        BINDINGS.put("fragment_tutorial", "app.ui.VideoBinding");
        BINDINGS.put("fragment_sign_in", "app.ui.SignInBinding");
        BINDINGS.put("fragment_otp_verify", "app.ui.OtpVerifyBinding");
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        String binding = BINDINGS.get(name);
        if (binding == null) {
            return null;
        }
        try {
            return (ViewDataBinding) Class.forName(binding)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + binding + " for layout " + name, e);
        }
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        return BINDINGS.containsKey(name) ? layoutIdOf(name) : 0;
    }

    private static int layoutIdOf(String name) {
        try {
            return com.talvaro.R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
