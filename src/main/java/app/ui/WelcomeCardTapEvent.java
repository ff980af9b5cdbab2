package app.ui;

/**
 * Posted on the EventBus when the new user taps the welcome card; the home tab then opens the new-user tournament.
 */
public final class WelcomeCardTapEvent {
}
