/*
 * Stand-in for the Paytm PG SDK (com.paytm.pgsdk.PaytmPGService), which no registry serves: only the
 * members the app calls. It is a billing service, so every transaction answers unpaid (STATUS
 * TXN_FAILURE, "Payment not completed") unless a test has called setAnswer. As the SDK does at the
 * end of a transaction, it posts the result to the order's CALLBACK_URL (through BackendUrl, so an
 * *.example host reaches the backend stand-in) and then hands the same result to the callback on the
 * main thread.
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.ui.BackendUrl;

public final class PaytmPGService {
    public static final String TXN_SUCCESS = "TXN_SUCCESS";
    public static final String TXN_FAILURE = "TXN_FAILURE";

    private static String answer = TXN_FAILURE;
    private PaytmOrder order;

    private PaytmPGService() {
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /**
     * For tests only: the STATUS the next transactions answer (TXN_SUCCESS or TXN_FAILURE).
     */
    public static synchronized void setAnswer(String status) {
        answer = status;
    }

    private static synchronized String answer() {
        return answer;
    }

    /**
     * The SDK's second argument is a client certificate; the app passes none.
     */
    public synchronized void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                                     final PaytmPaymentTransactionCallback callback) {
        final Map<String, String> params = order.getRequestParamMap();
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Bundle result = new Bundle();
            String status = answer();
            result.putString("ORDERID", params.get("ORDER_ID"));
            result.putString("MID", params.get("MID"));
            result.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
            result.putString("STATUS", status);
            result.putString("RESPCODE", TXN_SUCCESS.equals(status) ? "01" : "227");
            result.putString("RESPMSG", TXN_SUCCESS.equals(status) ? "Txn Success" : "Payment not completed");
            final boolean delivered = post(params.get("CALLBACK_URL"), result);
            mainThread.post(() -> {
                if (delivered) {
                    callback.onTransactionResponse(result);
                } else {
                    callback.networkNotAvailable();
                }
            });
        }, "paytm-pg-stand-in").start();
    }

    /**
     * Posts the result as a form to the callback URL; false when it can't be delivered.
     */
    private static boolean post(String callbackUrl, Bundle result) {
        try {
            StringBuilder form = new StringBuilder();
            for (String key : result.keySet()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(result.getString(key)), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(BackendUrl.rewrite(callbackUrl)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            return code == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            return false;
        }
    }
}
