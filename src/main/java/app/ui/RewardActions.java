package app.ui;

/**
 * Only showMessage and openTransferStatus take arguments, and every method returns nothing.
 */
public interface RewardActions {

    void goBack();

    void selectUpi();

    void openBlockedUser();

    void openTransferRules();

    void selectPaytm();

    void showMessage(String message);

    void openTransferStatus(String url);

    void onContinue();

    void openKyc();

    void prefillAmount();

    void openOtpReverification();

    void showTransferInfo();

    void openStatePicker();
}
