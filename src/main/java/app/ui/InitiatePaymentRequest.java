/*
 * Sends the payment-initiation POST as a URL-encoded form made of every extra in the
 * PaymentActivity's launching intent, and hands the reply to the listener it was given.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class InitiatePaymentRequest extends StringRequest {
    private PaymentActivity activity;

    InitiatePaymentRequest(PaymentActivity activity_, String url,
                           Response.Listener listener,
                           Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);

        activity = activity_;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        for (String key : activity.extras.keySet()) {
            // The activity's extras are read when Volley builds the body, so onCreate must set
            // them before this request is queued.
            params.put(key, activity.extras.getString(key));
        }
        return params;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
