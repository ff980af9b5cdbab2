/*
 * WebViewClient for the payment page that drives the assist fragment's lifecycle. On each page
 * finish it picks up the controller's fragment and reads the response field of callback or CAS
 * response pages through the HTMLOUT bridge. It then notifies pageListener and schedules a
 * PageReloadTask for 200 ms later. On each page start it cancels that pending task and tears down
 * every helper the fragment holds, unregistering their receivers and clearing their inputs, so the
 * next page starts with no stale helper.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import java.io.Serializable;
import java.util.Timer;

public final class PaymentWebViewClient extends WebViewClient implements Serializable {
    /**
     * Static, so it holds the creation time of the most recently constructed client.
     */
    public static long lastPageStartTime = 0;
    public ResponseListener2 pageListener;
    Activity activity;
    /**
     * Set in onPageFinished; it stays null until the first page finishes, so onPageStarted skips
     * teardown before then.
     */
    EasyPayFragment fragment;
    /**
     * Pending delayed notification for the last finished page; it is replaced on every finish and
     * cancelled on every start.
     */
    private Timer reloadTimer;

    public PaymentWebViewClient(Activity activity) {
        this.activity = activity;
        lastPageStartTime = System.currentTimeMillis();
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Nullable
    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(final WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Precondition: showEasyPayFragment must already have run, since the fragment is
        // dereferenced below without a null check.
        fragment = EasyPayController.getInstance().easyPayFragment;
        // Nothing below runs while the activity is finishing or before the remote config has been
        // loaded.
        if (!fragment.getActivity().isFinishing() && ConfigHolder.getInstance().config != null) {
            if (isCallbackUrl(str, ConfigHolder.getInstance().config.values.get("CALLBACK_URL"))) {
                // HTMLOUT is registered before the javascript: load so that processResponse has a
                // target; the bridge object comes from the controller's WebView, which must be a
                // JsBridgeHost.
                webView.addJavascriptInterface(((JsBridgeHost) EasyPayController.getInstance().webView).new ResponseInterface(), "HTMLOUT");
                webView.loadUrl("javascript:window.HTMLOUT.processResponse(document.getElementById('response').value);");
            } else if (str.endsWith("/CAS/Response")) {
                webView.loadUrl("javascript:window.HTMLOUT.processResponse(document.getElementById('response').value);");
            }
            if (pageListener != null) {
                pageListener.onPageLoaded(str);
            }
            this.reloadTimer = new Timer();
            // Example: a page finishing at time t makes the fragment handle it at about t+200 ms,
            // unless another page starts first and cancels the timer.
            this.reloadTimer.schedule(new PageReloadTask(this, webView, str), 200);
            try {
                this.activity.runOnUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Cancelling first drops the pending 200 ms callback for the previous page before any helper
     * is removed.
     */
    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        if (reloadTimer != null) {
            reloadTimer.cancel();
            reloadTimer = null;
        }
        if (fragment != null) {
            EasyPayFragment easyPayFragment = fragment;
            if (easyPayFragment.primaryView != null) {
                easyPayFragment.primaryView.setVisibility(View.GONE);
            }
            if (easyPayFragment.secondaryView != null) {
                easyPayFragment.secondaryView.setVisibility(View.GONE);
            }
            if (easyPayFragment.autoFillHelper != null) {
                AutoFillHelper autoFillHelper = easyPayFragment.autoFillHelper;
                boolean debugMode = AssistConfig.debugMode;
                // unregisterReceiver throws if the receiver is not registered, so each unregister
                // is wrapped and its failure ignored.
                try {
                    if (autoFillHelper.smsReceiver != null) {
                        autoFillHelper.activity.unregisterReceiver(autoFillHelper.smsReceiver);
                    }
                } catch (Exception e) {
                }
                // Each helper is hidden, its inputs and listeners are cleared and its reference on
                // the fragment is nulled, so a later page builds it again from scratch.
                autoFillHelper.fragment.setHelperState(com.paytm.pgsdk.R.id.autoFillerHelperHeader, Boolean.FALSE);
                autoFillHelper.inputField.removeTextChangedListener(autoFillHelper.textWatcher);
                autoFillHelper.inputField.setText("");
                easyPayFragment.autoFillHelper = null;
            }
            if (easyPayFragment.otpHelper != null) {
                OtpHelper otpHelper = easyPayFragment.otpHelper;
                otpHelper.fragment.setHelperState(com.paytm.pgsdk.R.id.otpHelper, Boolean.FALSE);
                // The OTP helper is marked stopped before its receivers are removed.
                otpHelper.setStopped(Boolean.TRUE);
                try {
                    if (otpHelper.smsReceiver != null) {
                        otpHelper.activity.unregisterReceiver(otpHelper.smsReceiver);
                    }
                } catch (Exception e) {
                }
                if (otpHelper.activity != null) {
                    EditText otpField = (EditText) otpHelper.activity.findViewById(com.paytm.pgsdk.R.id.editTextOtp);
                    Button approveButton = (Button) otpHelper.activity.findViewById(com.paytm.pgsdk.R.id.buttonApproveOtp);
                    // The OTP view reset happens only when both views exist in the activity and a
                    // submit label is set.
                    if (otpField != null && approveButton != null && otpHelper.submitLabel != null) {
                        otpHelper.submitLabel.setText(otpHelper.activity.getString(com.paytm.pgsdk.R.string.submit_otp));
                        otpField.setText("");
                        otpField.removeTextChangedListener(otpHelper.otpWatcher);
                        approveButton.setEnabled(false);
                    }
                }
                try {
                    // The registered flag guards against a second unregister; it is cleared only
                    // after the unregister call succeeds.
                    if (otpHelper.otpReceiverRegistered && otpHelper.otpReceiver != null) {
                        otpHelper.activity.unregisterReceiver(otpHelper.otpReceiver);
                        otpHelper.otpReceiverRegistered = Boolean.FALSE;
                    }
                } catch (Exception e) {
                }
                easyPayFragment.otpHelper = null;
            }
            if (easyPayFragment.proceedHelper != null) {
                ProceedHelper proceedHelper = easyPayFragment.proceedHelper;
                try {
                    if (proceedHelper.receiver != null) {
                        proceedHelper.activity.unregisterReceiver(proceedHelper.receiver);
                    }
                    if (proceedHelper.fragment != null) {
                        proceedHelper.fragment.setHelperState(com.paytm.pgsdk.R.id.buttonProceed, Boolean.FALSE);
                    }
                } catch (Exception e) {
                }
                easyPayFragment.proceedHelper = null;
            }
            if (easyPayFragment.radioHelper != null) {
                RadioHelper radioHelper = easyPayFragment.radioHelper;
                try {
                    if (radioHelper.activity != null && radioHelper.receiver != null) {
                        radioHelper.activity.unregisterReceiver(radioHelper.receiver);
                    }
                } catch (Exception e) {
                }
                radioHelper.fragment.setHelperState(com.paytm.pgsdk.R.id.radioHelper, Boolean.FALSE);
                easyPayFragment.radioHelper = null;
            }
            if (easyPayFragment.passwordHelper != null) {
                PasswordHelper passwordHelper = easyPayFragment.passwordHelper;
                try {
                    if (passwordHelper.receiver != null) {
                        passwordHelper.activity.unregisterReceiver(passwordHelper.receiver);
                    }
                } catch (Exception e) {
                }
                passwordHelper.passwordField.setText("");
                passwordHelper.fragment.setHelperState(com.paytm.pgsdk.R.id.passwordHelper, Boolean.FALSE);
                easyPayFragment.passwordHelper = null;
            }
            // Only the reference is dropped; no receiver is unregistered for this helper.
            if (easyPayFragment.extraHelper != null) {
                easyPayFragment.extraHelper = null;
            }
            try {
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Scheme and host are compared ignoring case, ports must be equal, and the page path must
     * start with the callback path ignoring case. Example: page path /Pay/cb matches callback path
     * /pay, but /pa does not. Two URLs without ports both give -1 and match. A missing path counts
     * as empty, so a callback with no path matches any path on that host.
     */
    private static boolean isCallbackUrl(String url, String callbackUrl) {
        Uri page = Uri.parse(url);
        Uri callback = Uri.parse(callbackUrl);
        String pagePath = page.getPath() == null ? "" : page.getPath();
        String callbackPath = callback.getPath() == null ? "" : callback.getPath();
        return callback.getScheme() != null && callback.getScheme().equalsIgnoreCase(page.getScheme())
                && callback.getHost() != null && callback.getHost().equalsIgnoreCase(page.getHost())
                && page.getPort() == callback.getPort()
                && pagePath.toLowerCase().startsWith(callbackPath.toLowerCase());
    }

    /**
     * Any SSL error cancels the load, so a page with a certificate problem never renders.
     */
    @Override // android.webkit.WebViewClient
    public final synchronized void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
    }
}
