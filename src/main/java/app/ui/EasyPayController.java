/*
 * Process-wide singleton that wires the assist feature into a checkout WebView. init stores the
 * context, the SMS flags, the container id, the merchant id and the callback URL. It also
 * registers the controller as the JavaScript bridge named Android and creates the
 * PaymentWebViewClient when an activity is given. SettlementEnableTask later calls
 * startLoaderService and showEasyPayFragment on the UI thread. Those two need init to have run
 * first, because they read activity, containerId, reporter and merchantId. sendEvent lets page
 * JavaScript rebroadcast events to the app.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.paytm.pgsdk.easypay.utils.EasypayLoaderService;

public final class EasyPayController implements EasypayLoaderService.iF {
    private static Context appContext = null;
    private static EasyPayController instance = null;
    /**
     * Static so SettlementEnableTask can read it directly; init overwrites it with the caller's
     * value.
     */
    static boolean smsPermissionGranted = true;
    private static boolean smsReadEnabled = true;
    protected Activity activity = null;
    public PaymentWebViewClient webClient;
    private Integer containerId = null;
    private String className;
    String merchantId;
    public AssistStatusReporter reporter;
    public WebView webView = null;
    public EasyPayFragment easyPayFragment;
    String callbackUrl;

    /**
     * Lazily creates the shared controller on first call; every class in this package reaches the
     * controller through this method rather than holding its own reference.
     */
    public static EasyPayController getInstance() {
        if (instance == null) {
            instance = new EasyPayController();
        }
        return instance;
    }

    /**
     * Must be called before any other method, since the others dereference the fields set here
     * without checks.
     */
    @SuppressLint({"JavascriptInterface"})
    public final boolean init(Context context, Boolean bool, Boolean bool2, Integer num, WebView webView2, Activity activity2, String str, String str2) {
        appContext = context;
        smsReadEnabled = bool.booleanValue();
        smsPermissionGranted = bool2.booleanValue();
        this.webView = webView2;
        appContext = context;
        this.containerId = num;
        this.merchantId = str;
        this.reporter = new AssistStatusReporter();
        this.containerId = num;
        this.activity = activity2;
        this.callbackUrl = str2;
        this.className = getClass().getName();
        // Exposes sendEvent to page scripts as window.Android; only methods marked
        // @JavascriptInterface are reachable from the page.
        this.webView.addJavascriptInterface(this, "Android");
        // Without an activity no web client is created, so webClient stays null and the call still
        // reports true.
        if (this.activity == null) {
            return true;
        }
        this.webClient = new PaymentWebViewClient(this.activity);
        return true;
    }

    /**
     * Starts the loader service from the stored activity, and only once init has set a context.
     */
    final void startLoaderService() {
        EasypayLoaderService loaderService = new EasypayLoaderService(this);
        if (appContext != null) {
            Intent intent = new Intent(this.activity, EasypayLoaderService.class);
            // Easy-pay is enabled for the service only when SMS reading was requested and
            // permission was reported granted, e.g. true and false gives false.
            intent.putExtra("enableEasyPay", smsReadEnabled && smsPermissionGranted);
            appContext.startService(intent);
        }
        loaderService.ˏ = new EasypayLoaderService.iF() {
        };
    }

    /**
     * Adds a fresh EasyPayFragment into the container view, then fills the reporter with package
     * name, merchant id, app version and callback URL. Any failure, such as a null containerId or
     * a missing package entry, is caught and ignored, and the reporter may be left half filled.
     */
    final void showEasyPayFragment() {
        try {
            if (!this.activity.isFinishing()) {
                Bundle bundle = new Bundle();
                EasyPayFragment easyPayFragment2 = new EasyPayFragment();
                easyPayFragment2.setArguments(bundle);
                this.easyPayFragment = easyPayFragment2;
                this.easyPayFragment = easyPayFragment2;
                FragmentTransaction beginTransaction = this.activity.getFragmentManager().beginTransaction();
                beginTransaction.add(this.containerId.intValue(), this.easyPayFragment);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state; the added fragment may then be lost on restore.
                beginTransaction.commitAllowingStateLoss();
                String str = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
                this.reporter.setAssistEnabled(Boolean.TRUE);
                this.reporter.setAppInfo(this.activity.getPackageName(), this.merchantId, str);
                this.reporter.setCallbackUrl(this.callbackUrl);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Invoked from page JavaScript on a WebView thread; forwards the three strings as one
     * broadcast with the fixed extra names eventName, data0 and data1.
     */
    @JavascriptInterface
    public final void sendEvent(String str, String str2, String str3) {
        Intent intent = new Intent();
        intent.setAction("com.paytm.com.paytm.pgsdk.easypay.CUSTOM_EVENT");
        intent.putExtra("eventName", str);
        intent.putExtra("data0", str2);
        intent.putExtra("data1", str3);
        this.activity.sendBroadcast(intent);
    }
}
