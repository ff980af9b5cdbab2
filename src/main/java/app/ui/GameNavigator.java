package app.ui;

/**
 * What WebGameViewModel asks of the game screen.
 */
public interface GameNavigator {

    /**
     * The game's files are in place: path is its index file.
     */
    void openGame(String path);

    void onLoadFailed();

    /**
     * The server answered the score with status 0.
     */
    void onScoreRejected();
}
