package app.ui;

/**
 * Posted on the EventBus after the wallets are stored again, so open screens reload what they show.
 */
public final class ReloadEvent {
}
