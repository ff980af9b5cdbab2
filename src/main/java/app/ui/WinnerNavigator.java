package app.ui;

/**
 * What the winner card's view model reports to WinnerActivity.
 */
public interface WinnerNavigator {

    void onSuccess(String transId);

    void onCancel();

    void onError(String error);

    void onResult(GameEntity game);
}
