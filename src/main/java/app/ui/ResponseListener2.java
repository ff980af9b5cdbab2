/*
 * Callback that receives each finished page URL from PaymentWebViewClient.
 */
package app.ui;

public interface ResponseListener2 {
    void onPageLoaded(String str);
}
