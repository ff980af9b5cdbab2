package app.ui;

/**
 * Posted on the EventBus to ask the dashboard to fetch the wallets again.
 */
public final class WalletRefreshEvent {
}
