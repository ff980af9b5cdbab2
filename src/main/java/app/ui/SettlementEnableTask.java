/*
 * Background job that asks the settlement service to enable assist for the controller's merchant
 * and, once it gets a reply, decides on the UI thread whether to start assist. It posts the
 * merchant id as JSON and runs the HTTP call in the current thread. Only if the reply has a body
 * and an activity exists does it schedule the UI work. Every exception is caught and dropped,
 * which leaves assist not started.
 */
package app.ui;

import android.support.v4.content.ContextCompat;

import com.google.gson.GsonBuilder;

import java.util.HashMap;

public final class SettlementEnableTask implements Runnable {
    final EasyPayController controller;

    public SettlementEnableTask(EasyPayController easyPayController) {
        this.controller = easyPayController;
    }

    @Override
    public final void run() {
        // With no merchant id nothing is sent and assist never starts.
        String str = this.controller.merchantId;
        try {
            if (str != null) {
                // The body is a single-entry JSON object, e.g. merchant id M1 becomes
                // {"mid":"M1"}.
                HashMap hashMap = new HashMap();
                hashMap.put("mid", str);
                HttpMediaType mediaType = HttpMediaType.parse("application/json; charset=utf-8");
                HttpCallFactory httpCallFactory = new HttpCallFactory();
                HttpRequestBody create = HttpRequestBody.create(mediaType, new GsonBuilder().create().toJson(hashMap));
                HttpRequest.HttpRequestBuilder requestBuilder = new HttpRequest.HttpRequestBuilder()
                        .url("https://securegw.paytm.in/merchant-settlement-service/paytmAssist/enable").method("POST", create);
                // Checked before the request is built so a missing URL fails at once; the outer
                // catch absorbs the exception.
                if (requestBuilder.url == null) {
                    throw new IllegalStateException("url == null");
                }
                HttpRequest request = new HttpRequest(requestBuilder);
                HttpCall call = new HttpCall(httpCallFactory, request, false);
                call.listener = httpCallFactory.listenerFactory.create();
                // execute returns the reply in this thread, so run belongs on a worker thread; any
                // non-null body counts as success and its content is not read.
                if (call.execute().body != null && this.controller.activity != null) {
                    this.controller.activity.runOnUiThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            // Checks both the runtime READ_SMS grant (0 is PERMISSION_GRANTED) and
                            // the flag passed to init.
                            if (ContextCompat.checkSelfPermission(SettlementEnableTask.this.controller.activity, "android.permission.READ_SMS") == 0 && EasyPayController.smsPermissionGranted) {
                                // Order matters: the loader service starts and the reporter is
                                // marked started before the fragment is added and app info is
                                // reported.
                                SettlementEnableTask.this.controller.startLoaderService();
                                SettlementEnableTask.this.controller.reporter.setAssistStarted(Boolean.TRUE);
                                SettlementEnableTask.this.controller.showEasyPayFragment();
                                try {
                                    String str = SettlementEnableTask.this.controller.activity.getPackageManager().getPackageInfo(SettlementEnableTask.this.controller.activity.getPackageName(), 0).versionName;
                                    SettlementEnableTask.this.controller.reporter.setAssistEnabled(Boolean.TRUE);
                                    SettlementEnableTask.this.controller.reporter.setAppInfo(SettlementEnableTask.this.controller.activity.getPackageName(), SettlementEnableTask.this.controller.merchantId, str);
                                } catch (Exception e) {
                                }
                            } else if (ContextCompat.checkSelfPermission(SettlementEnableTask.this.controller.activity, "android.permission.READ_SMS") != 0 && EasyPayController.smsPermissionGranted) {
                                // Reached when READ_SMS is not granted but the init flag is true;
                                // assist starts exactly as in the branch above.
                                SettlementEnableTask.this.controller.startLoaderService();
                                SettlementEnableTask.this.controller.reporter.setAssistStarted(Boolean.TRUE);
                                SettlementEnableTask.this.controller.showEasyPayFragment();
                                try {
                                    String str2 = SettlementEnableTask.this.controller.activity.getPackageManager().getPackageInfo(SettlementEnableTask.this.controller.activity.getPackageName(), 0).versionName;
                                    SettlementEnableTask.this.controller.reporter.setAssistEnabled(Boolean.TRUE);
                                    SettlementEnableTask.this.controller.reporter.setAppInfo(SettlementEnableTask.this.controller.activity.getPackageName(), SettlementEnableTask.this.controller.merchantId, str2);
                                } catch (Exception e2) {
                                }
                            } else {
                                // Reached when the init flag is false; assist stays off and only
                                // the disabled state and the app info are reported.
                                try {
                                    String str3 = SettlementEnableTask.this.controller.activity.getPackageManager().getPackageInfo(SettlementEnableTask.this.controller.activity.getPackageName(), 0).versionName;
                                    SettlementEnableTask.this.controller.reporter.setAssistEnabled(Boolean.FALSE);
                                    SettlementEnableTask.this.controller.reporter.setAppInfo(SettlementEnableTask.this.controller.activity.getPackageName(), SettlementEnableTask.this.controller.merchantId, str3);
                                } catch (Exception e3) {
                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception e4) {
        }
    }
}
