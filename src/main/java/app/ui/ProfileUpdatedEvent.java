package app.ui;

/**
 * Posted on the EventBus after the profile was saved.
 */
public final class ProfileUpdatedEvent {
}
