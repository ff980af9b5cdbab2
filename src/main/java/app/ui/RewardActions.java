package app.ui;

/**
 * Only showMessage and openUrl take arguments, and every method returns nothing.
 */
public interface RewardActions {

    void onShowRewards();

    void onClaimReward();

    void onNextReward();

    void onBack();

    void onDismiss();

    void showMessage(String message);

    void openUrl(String url);

    void onShareReward();

    void onRetry();

    void onReset();

    void onRefresh();

    void onRewardTapped();

    void onCloseDialog();
}
