package app.ui;

/**
<<<<<<< HEAD
 * Posted on the EventBus when a game's score row is tapped; id is the game's id.
=======
 * Posted on the EventBus when a game of the profile's list is tapped; id is the game's id.
>>>>>>> main
 */
public final class ScoreSelectedEvent {
    public final int id;

    public ScoreSelectedEvent(int id) {
        this.id = id;
    }
}
