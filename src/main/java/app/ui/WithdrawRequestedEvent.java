package app.ui;

/**
 * Posted on the EventBus when a withdrawal was requested.
 */
public final class WithdrawRequestedEvent {
}
