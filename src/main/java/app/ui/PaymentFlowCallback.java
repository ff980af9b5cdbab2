/*
 * Callback contract for a payment flow's start, three-value updates, progress and finish.
 */
package app.ui;

public interface PaymentFlowCallback {
    void onUpdate(int first, int second, int third);

    void onStarted();

    void onProgress(int first, int second, int third);

    void onFinished();
}
