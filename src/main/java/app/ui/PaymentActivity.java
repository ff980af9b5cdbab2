/*
 * Runs one UPI payment. onCreate posts the intent extras to an initiate endpoint picked by
 * environment, and an UpiAppPicker handles that reply and launches a UPI app. onActivityResult
 * parses the app's reply, and confirmPayment then polls a verify endpoint until it gets a final
 * status. The picker writes transactionId and jwtToken and the status request reads them, so
 * polling depends on the initiate reply arriving first. Errors end through finishWithError, which
 * reports a FAILED map to UpiPaymentSdk.handleResult and finishes. A cancelled reply, or one with
 * no response code, only shows a toast and leaves the activity open.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gocashfree.cashfreesdk.R;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles payment transaction , encapsulates actions before and during payment, including selecting a upi app, initiating a transaction
 * and finding the status of transaction
 */
public class PaymentActivity extends AppCompatActivity {
    /**
     * Captured in onCreate; InitiatePaymentRequest sends all of these, and
     * TransactionStatusRequest reads orderId and appId from them.
     */
    Bundle extras;
    /**
     * Set by UpiAppPicker from the initiate reply; sent as the status request's transactionId
     * parameter and Bearer token.
     */
    String transactionId, jwtToken;
    /**
     * Created with the activity, so it runs delayed polls on that thread; onDestroy clears its
     * queue.
     */
    private final Handler pollHandler = new Handler();
    /**
     * Poll count shared across StatusPoller instances, because each poll builds a new poller that
     * copies this value in its constructor.
     */
    private int statusRetryCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfupipayment);

        // java.util.Objects exists only from API 19, hence the KITKAT guard; requireNonNull throws
        // if the theme gives no support action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        }
        extras = getIntent().getExtras();

        //request for payment
        //if request is okay, show upi app chooser
        //choose app, pass intent, await result, call status API
        //check for SUCCESS in response code and for txStatus in StatusAPI
        //kill activity and return status.
        RequestQueue mRequestQueue = VolleyHelper.getQueue(this);
        String actualEndpoint;
        // Any environment value other than PROD selects the test endpoint; both go through
        // BackendUrl.rewrite.
        if(UpiPaymentSdk.getEnvironment().equals("PROD")){
            actualEndpoint = BackendUrl.rewrite(getText(R.string.endpoint_upi_prod).toString());
        } else {
            actualEndpoint = BackendUrl.rewrite(getText(R.string.endpoint_upi_test).toString());
        }
        // The non-cancelable dialog blocks the screen until either the picker's onResponse or the
        // error listener dismisses it.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("Initiating Payment");
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        // Priorities used to sort installed UPI apps by upper-cased label: lower numbers sort
        // first, two labels share priority 1, and unlisted apps compare after listed ones.
        Map<String,Integer> TEZproviders = new HashMap<>();
        TEZproviders.put("TEZ", 1);
        TEZproviders.put("GOOGLE PAY", 1);
        TEZproviders.put("BHIM", 2);
        TEZproviders.put("PHONEPE", 3);
        TEZproviders.put("PAYTM", 4);
        TEZproviders.put("WHATSAPP", 5);
        InitiatePaymentRequest mStringRequest = new InitiatePaymentRequest(this,
                actualEndpoint, new UpiAppPicker(this, dialog, TEZproviders),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        finishWithError("Volley error " + error.getMessage());
                    }
                });
        // Removing the cache entry and disabling caching makes each initiate call reach the
        // network.
        mRequestQueue.getCache().remove(actualEndpoint);
        mStringRequest.setShouldCache(false);
        // A 20-second timeout with zero retries, so a timed-out POST is not resent and goes
        // straight to the error listener.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(mStringRequest);
    }

    //onActivityResult in activity, call status API hit method with token for transaction ID
    //then resolve result to string parameter
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A missing data intent, extras or response string counts as cancellation: only a toast is
        // shown and no result is reported.
        if(data == null || data.getExtras()== null || data.getExtras().get("response")==null){
            Toast.makeText(this, "Payment Cancelled, Try again", Toast.LENGTH_LONG).show();
        }
        else {
            String upiResponse = (String)data.getExtras().get("response");
            String rsCode = null, status = "FAILED";
            String dataList[] = new String[0];
            try {
                // The UPI app replies with &-separated key=value pairs; for example
                // "Status=SUCCESS&responseCode=0" gives status SUCCESS and rsCode 0.
                dataList = upiResponse.split("\\&");
            }
            catch(NullPointerException ne){
                finishWithError("Unexpected Response");
            }

            try {
                for (String aDataList : dataList) {
                    // A pair with no '=' or an empty value splits into one element, so dataItem[1]
                    // throws and the catch ends with a parse error.
                    String[] dataItem = aDataList.split("=");
                    String key = URLDecoder.decode(dataItem[0], "UTF-8");
                    String value = URLDecoder.decode(dataItem[1], "UTF-8");
                    // Keys match case-sensitively; if they are absent, status stays FAILED and
                    // rsCode stays null.
                    if (key.equals("Status")) {
                        status = value;
                    }
                    if (key.equals("responseCode")) {
                        rsCode = value;
                    }
                }
            }
            catch (Exception e) {
                finishWithError("Unable to parse application");
                return;
            }

            // Without a responseCode, the reply counts as cancelled even when a Status was
            // present.
            if (rsCode == null) {
                Toast.makeText(this, "Payment Cancelled, Try again", Toast.LENGTH_LONG).show();
            }
            else {
                // Status is upper-cased first, so "success" also passes; any other value ends with
                // a failure result.
                if (!status.toUpperCase().equals("SUCCESS")) {
                    finishWithError("Payment not completed in the Client UPI app");
                    return;
                }

                String actualEndPoint;
                if(UpiPaymentSdk.getEnvironment().equals("PROD")){
                    actualEndPoint = BackendUrl.rewrite(getText(R.string.endpoint_upi_verify_prod).toString());
                } else {
                    actualEndPoint = BackendUrl.rewrite(getText(R.string.endpoint_upi_verify_test).toString());
                }
                // Verification starts only after the UPI app reports both SUCCESS and a
                // responseCode.
                confirmPayment(actualEndPoint);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Drops pending StatusPoller runs so that no poll starts a new request after the activity
        // is destroyed.
        pollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Shows a blocking dialog and posts one status request. A non-final status schedules another
     * call after 5000 ms, each with its own dialog and poller. SUCCESS, FAILURE or the response
     * to the sixth retry ends the loop; the retry count is kept across pollers.
     */
    private void confirmPayment(String endpoint){
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("Confirming Payment");
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        RequestQueue mRequestQueue = VolleyHelper.getQueue(this);

        // A local class, so it can update statusRetryCount and call pollHandler and confirmPayment
        // on the enclosing activity.
        final class StatusPoller implements Response.Listener,Runnable {
            private PaymentActivity activity;
            private ProgressDialog progressDialog;
            private int retryCount;
            private String endpoint;
            private Map<String, String> result;

            StatusPoller(PaymentActivity _activity, ProgressDialog _dialog, String _endpoint) {
                activity = _activity;
                progressDialog = _dialog;endpoint=_endpoint;
                // Takes the shared count; the increment on a non-final reply writes it back before
                // the next poller is built.
                retryCount = statusRetryCount;
                result = new HashMap<>();
            }

            @Override
            public void onResponse(Object rsp) {
                String response = (String)rsp;
                progressDialog.dismiss();
                try {
                    // Invalid JSON or a missing txStatus throws JSONException, which ends the
                    // payment with a verification error.
                    JSONObject postHit = new JSONObject(response);
                    // Only the exact strings SUCCESS and FAILURE stop early; on the last allowed
                    // poll, the reply is passed on whatever its txStatus.
                    if (postHit.get("txStatus").equals("SUCCESS") || postHit.get("txStatus").equals("FAILURE") ||
                            retryCount > 5) {
                        for (Iterator iter = (postHit.keys()); iter.hasNext(); ) {
                            String key = (String) iter.next();
                            if (key != null) {
                                // Every top-level field is copied in its toString form, so nested
                                // objects arrive as JSON text.
                                result.put(key, postHit.get(key) == null ? "" : postHit.get(key).toString());
                            }
                        }
                        retryCount = 0;
                        UpiPaymentSdk.getInstance().handleResult(result);
                        activity.finish();
                    } else {
                        // Storing the incremented value on the activity lets the poller created by
                        // the next confirmPayment start from it.
                        statusRetryCount = ++retryCount;
                        //continue polling
                        pollHandler.postDelayed(this,5000);

                    }
                } catch (JSONException je) {
                    finishWithError("Error in payment verification");
                }
            }

            @Override
            public void run() {
                // Skips the next request once the activity is finishing, for example after an
                // error or back navigation.
                if (!activity.isFinishing()) {
                    confirmPayment(endpoint);
                }
            }
        }

        // The status request reads transactionId and jwtToken from this activity at send time.
        TransactionStatusRequest mStringRequest = new TransactionStatusRequest(this,
                endpoint, new StatusPoller(this, dialog, endpoint),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        finishWithError("Volley request error" + error.getMessage());
                    }
                });
        mRequestQueue.getCache().remove(endpoint);
        mStringRequest.setShouldCache(false);
        // As with initiation, there is no cache and no automatic retry; repeated attempts come
        // only from StatusPoller.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(mStringRequest);
    }

    /**
     * Reports a FAILED txStatus with msg as txMsg through the same handleResult used for verified
     * results, then finishes; UpiAppPicker calls this too.
     */
    final void finishWithError(String msg) {
        Map<String, String> result = new HashMap<>();
        result.put("txStatus", "FAILED");
        result.put("txMsg", msg);
        UpiPaymentSdk.getInstance().handleResult(result);

        finish();
    }
}
