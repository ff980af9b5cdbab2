package app.ui;

import android.support.v7.widget.LinearSnapHelper;

/**
 * Snaps the home tab's game strip so a game always rests at the centre after a fling.
 */
public class GamesSnapHelper extends LinearSnapHelper {
}
