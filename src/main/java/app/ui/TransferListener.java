/*
 * Callbacks for progress, pausing, account choice, sign-in and the privacy policy.
 */
package app.ui;

public interface TransferListener {
        void onProgress(long progress);
        void onPause2();
        void chooseAccount();
        void attemptSignIn();
        void showPrivacyPolicy();
}
