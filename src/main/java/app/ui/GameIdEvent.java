package app.ui;

/**
 * Posted on the EventBus to show a game on the dashboard's home tab; a gameId of 0 or less only
 * returns to the home tab.
 */
public final class GameIdEvent {
    public final int gameId;

    public GameIdEvent(int gameId) {
        this.gameId = gameId;
    }
}
