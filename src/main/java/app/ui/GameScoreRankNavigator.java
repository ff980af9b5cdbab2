package app.ui;

/**
 * The result screen's back button (GameScoreRankBinding).
 */
public interface GameScoreRankNavigator {

    void triggerBackEvent();
}
