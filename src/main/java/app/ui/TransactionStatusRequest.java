/*
 * Posts the verification form with orderId and appId from the activity's intent extras and the
 * transactionId from the initiate reply, authorised by a Bearer header built from the activity's
 * jwtToken.
 */
package app.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class TransactionStatusRequest extends StringRequest {
    private PaymentActivity activity;

    TransactionStatusRequest(PaymentActivity activity_, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);

        activity = activity_;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("orderId", activity.extras.getString("orderId"));
        params.put("appId", activity.extras.getString("appId"));
        params.put("transactionId", activity.transactionId);

        return params;
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // concat throws if jwtToken is still null, so the initiate reply must have set it before
        // this request is sent.
        String tkn = "Bearer ".concat(activity.jwtToken);

        Map<String, String> defaultHeaders = super.getHeaders();
        Map<String,String> headers = new HashMap<>();
        // Any default Authorization is removed before merging, so the Bearer value is the only one
        // sent.
        defaultHeaders.remove("Authorization");
        headers.put("Authorization", tkn);
        headers.putAll(defaultHeaders);

        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
