package app.ui;

import android.view.View;

/**
 * What a ShowcaseView shows and how: the highlighted view, its title and description, colours and
 * sizes as resource ids, and whether the screen around it is dimmed and a tap outside closes it.
 */
public class ShowcaseConfigBuilder {

    /**
     * COMPACT puts the title and description in a card next to the highlighted view.
     */
    public enum Mode {
        COMPACT
    }

    final View target;
    final String title;
    final String description;
    public int textColor;
    public boolean animated;
    public Mode defaultType = Mode.COMPACT;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean cancelable = true;
    public boolean dimBackground = true;
    public boolean swipeable;
    public int marginRes;
    public int buttonColorRes;
    public int iconColorRes;
    public int paddingRes;
    public int backgroundColorRes;
    public int titleColorRes;

    public ShowcaseConfigBuilder(View target, String title, String description) {
        this.target = target;
        this.title = title;
        this.description = description;
    }
}
