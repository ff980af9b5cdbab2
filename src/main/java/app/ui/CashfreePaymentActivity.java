/*
 * Shows a payment page in a WebView. The launching intent's extras become hidden fields of an HTML
 * form read from a raw resource, and that form posts to an endpoint chosen by
 * UpiPaymentSdk.getEnvironment(). The page reports back through PaymentJsInterface, which calls
 * setHeaders on this activity. Both setHeaders and onBackPressed forward a map holding txStatus to
 * UpiPaymentSdk.handleResult and then finish, and a back press always reports CANCELLED.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.gocashfree.cashfreesdk.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class CashfreePaymentActivity extends AppCompatActivity implements HeadersConsumer {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cashfree_payment);

        UpiPaymentSdk.getInstance();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        WebView webView = findViewById(R.id.web_view_main);
        webView.getSettings().setJavaScriptEnabled(true);
        final ProgressBar progressBar = findViewById(R.id.progress_web_view);
        progressBar.setVisibility(View.VISIBLE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public final void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // At 100 the page has finished loading, so the bar hides; a later navigation
                // starts below 100 and shows the bar again.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Calling loadUrl on the same view keeps every link inside this WebView rather
                // than handing it to another app.
                view.loadUrl(url);
                return false;
            }
        });

        // The page's script reaches paymentResponse under the name PaymentJSInterface. This
        // activity is passed both as the context and as the HeadersConsumer that receives the
        // result.
        webView.addJavascriptInterface(new PaymentJsInterface(this, this), "PaymentJSInterface");

        Map<String, String> parameters = new HashMap<>();
        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the intent has no extras, so this loop expects at least
        // one. Keys starting with _fb are skipped, and String.valueOf turns a null value into the
        // text null.
        for(String key : extras.keySet()) {
            if(!key.startsWith("_fb")) {
                parameters.put(key, String.valueOf(extras.get(key)));
            }
        }

        String url;
        // Any value other than PROD or LOCAL uses the test endpoint.
        switch(UpiPaymentSdk.getEnvironment()) {
            case "PROD":
                url = getText(R.string.endpoint_prod).toString();
                break;
            case "LOCAL":
                url = getText(R.string.endpoint_local).toString();
                break;
            default:
                url = getText(R.string.endpoint_test).toString();
        }

        String data = buildPaymentForm(parameters, BackendUrl.rewrite(url));

        // The base URL is empty, so the form's action has to be the absolute endpoint that
        // buildPaymentForm inserts.
        webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
    }

    /**
     * The raw template serves as a format string: its first %s receives the endpoint URL and its
     * second the hidden inputs, so a literal percent sign in it must be written as %%.
     */
    private String buildPaymentForm(Map<String, String> params, String url) {

        InputStream fIn = getResources().openRawResource(R.raw.cashfree_pay_form);
        BufferedReader myReader = null;
        StringBuilder data = new StringBuilder();
        try {
            myReader = new BufferedReader(
                    new InputStreamReader(fIn));

            String aDataRow = "";
            // readLine drops line terminators, so the template's lines are joined without
            // newlines.
            while ((aDataRow = myReader.readLine()) != null) {
                data.append(aDataRow);
            }
        } catch (IOException io) {
        }

        StringBuilder paramString = new StringBuilder();

        // Each parameter becomes a hidden field of the form; names and values are HTML-escaped.
        for (String key : params.keySet()) {
            if(!key.startsWith("_fb")) {
                // Example: key amount with value 10&5 becomes <input type="hidden" name="amount"
                // value="10&amp;5"/>.
                paramString.append(String.format("<input type=\"hidden\" name=\"%s\" value=\"%s\"/>", TextUtils.htmlEncode(key), TextUtils.htmlEncode(params.get(key))));
            }
        }

        return String.format(data.toString(), url, paramString.toString());
    }

    @Override
    public void onBackPressed() {
        // This uses the same txStatus key that setHeaders reads, so the SDK handles backing out
        // the same way as a cancelled payment.
        Map<String, String> result = new HashMap<>();
        result.put("txStatus", "CANCELLED");
        UpiPaymentSdk.getInstance().handleResult(result);
        super.onBackPressed();
    }

    @Override
    public final void setHeaders(Map<String, String> headers) {

        // The full map reaches the SDK before any toast, whatever its status.
        UpiPaymentSdk.getInstance().handleResult(headers);

        // SUCCESS shows a success toast and CANCELLED shows nothing. Any other status, or no
        // txStatus at all (for example the empty map produced from unparseable JSON), shows a
        // failure toast. All three paths finish the activity.
        if(headers.containsKey("txStatus") && headers.get("txStatus").equals("SUCCESS")) {
            Toast.makeText(CashfreePaymentActivity.this, "Payment successful", Toast.LENGTH_LONG).show();
        } else {
            if(headers.containsKey("txStatus") && headers.get("txStatus").equals("CANCELLED")) {
                UpiPaymentSdk.getInstance();
            } else {
                Toast.makeText(CashfreePaymentActivity.this, "Payment failed", Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }
}
