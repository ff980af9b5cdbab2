package app.ui;

/**
 * Posted on the EventBus after a daily reward was redeemed with status 1.
 */
public final class RewardRedeemedEvent {
}
