package app.ui;

/**
 * Posted on the EventBus for a new user's tournament win; the home tab opens the winner card.
 */
public final class NewUserTournamentEvent {
}
