package app.ui;

/**
 * Posted on the EventBus after the wallet was changed on the server.
 */
public final class WalletUpdatedEvent {
}
