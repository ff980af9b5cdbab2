package app.ui;

/**
 * Posted on the EventBus when a game of the profile's list is tapped; id is the game's id.
 */
public final class ScoreSelectedEvent {
    public final int id;

    public ScoreSelectedEvent(int id) {
        this.id = id;
    }
}
