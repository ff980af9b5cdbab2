package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

/**
 * The game-grid band the player's score reached, opened from the star on the player's row of the
 * result screen: shows the band's display text (extra "displayText"; "gameId" names the game).
 */
public class GameInfoActivity extends BaseActivity2 {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        String displayText = getIntent().getStringExtra("displayText");
        text.setText(displayText == null ? "" : Html.fromHtml(displayText));
        setContentView(text);
    }
}
