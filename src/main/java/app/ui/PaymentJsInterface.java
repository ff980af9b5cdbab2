/*
 * Receives the payment page's JSON result from JavaScript, flattens it into a string map and hands
 * it to the HeadersConsumer given at construction.
 */
package app.ui;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class PaymentJsInterface {

    private Context context;
    private HeadersConsumer listener;

    public PaymentJsInterface(Context c, HeadersConsumer e) {
        context = c;
        listener = e;
    }

    /**
     * Methods marked this way are called by page script on a WebView background thread, not on the
     * UI thread.
     */
    @JavascriptInterface
    public final void paymentResponse(String paymentResponse) {
        Map<String, String> headers = new HashMap<>();
        try {
            JSONObject response = new JSONObject(paymentResponse);
            Iterator<String> headKeys = response.keys();
            while(headKeys.hasNext()) {
                String curParam = headKeys.next();
                if(curParam != null) {
                    // Each top-level value is stored via toString, so nested objects become JSON
                    // text and JSONObject.NULL becomes the text null.
                    headers.put(curParam, response.get(curParam) == null ? "" : response.get(curParam).toString());
                }
            }
        } catch (JSONException e) {}
        // When the JSON cannot be parsed, whatever keys were read before the failure (usually
        // none) are still passed on, so the consumer is called exactly once per response.
        listener.setHeaders(headers);
    }

}
