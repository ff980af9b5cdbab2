package app.ui;

/**
 * Posted on the EventBus when the daily check already ran today, so no scratch card is fetched.
 */
public final class ScratchCardShownEvent {
}
