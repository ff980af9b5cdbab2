package app.ui;

/**
 * Posted on the EventBus after a transfer status changed, so the home tab rereads its screen text.
 */
public final class StatusRefreshEvent {
}
