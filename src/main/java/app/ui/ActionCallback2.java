/*
 * Callback contract for a UPI ID entry flow: submit an ID, complete, cancel or retry.
 */
package app.ui;

public interface ActionCallback2 {

   void onUpiIdSubmit(String string);
    void onComplete();
    void onCancel();
    void onRetry();
}
