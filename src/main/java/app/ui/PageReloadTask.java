/*
 * Timer job that PaymentWebViewClient schedules 200 ms after a page finishes. It moves to the UI
 * thread through PageReloadRunnable because the Timer thread must not touch views.
 */
package app.ui;

import android.webkit.WebView;

import java.util.TimerTask;

final class PageReloadTask extends TimerTask {
    final PaymentWebViewClient client;
    final WebView view;
    final String url;

    PageReloadTask(final PaymentWebViewClient client2, WebView webView, String str) {
        this.client = client2;
        this.view = webView;
        this.url = str;
    }

    @Override
    public final void run() {
        if (this.client.fragment != null) {
            this.client.activity.runOnUiThread(new PageReloadRunnable(this));
        }
    }
}
