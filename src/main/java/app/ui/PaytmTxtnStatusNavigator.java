package app.ui;

public interface PaytmTxtnStatusNavigator {

    // Close the screen
    void onDone();

    // Success/Fail
    void onStatusChanged(int statusCard);

    // Set Request Id
    void setRequestId(String requestId);

    // Show the UPI success card
    void showSuccess(String upiId, String statusMessage);

    // Refresh status when a user has selected a new state
    void refreshStatus();

    // Show Error Dialog
    void showErrorDialog(String errMsg);

    void launchStateActivity();

    void finishWithDashboard();
}
