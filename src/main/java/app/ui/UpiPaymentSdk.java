package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UpiPaymentSdk {

    private static UpiPaymentSdk instance = null;
    /**
     * Set by every launch to PROD, LOCAL or TEST and shared by all callers; reads UNSET until the
     * first launch.
     */
    private static String environment = "UNSET";
    /**
     * Optional package passed to PaymentActivity; an empty string means no package extra is added.
     */
    public String upiClientPackage = "";
    public int flags = 0;
    private Context context;
    private PlaybackListener listener;

    private UpiPaymentSdk() {
    }

    public static UpiPaymentSdk getInstance() {
        if (instance == null)
            instance = new UpiPaymentSdk();
        return instance;
    }

    public static String getEnvironment() {
        return environment;
    }

    private void launchPayment(Context ctx, Map<String, String> params, String token,
                               PlaybackListener playbackListener, String mode, boolean forcePackage) {

        // Any mode other than exactly PROD or LOCAL, including null or a different case, falls
        // back to TEST.
        if ("PROD".equals(mode)) {
            environment = mode;
        } else if ("LOCAL".equals(mode)) {
            environment = mode;
        } else {
            environment = "TEST";
        }

        // Set the context and result handler
        instance.context = ctx;
        // Stored before validation so that notifyFailure below can reach this listener.
        instance.listener = playbackListener;

        // Creating intent for launching the payment activity.
        final Intent intent;
        // forcePackage selects PaymentActivity and passes upiClientPackage when it is non-empty;
        // otherwise CashfreePaymentActivity, the gateway page, is used.
        if (forcePackage) {
            intent = new Intent(context, PaymentActivity.class);
            if (!upiClientPackage.equals("")) {
                intent.putExtra("upiClientPackage", upiClientPackage);
            }
        } else
            intent = new Intent(context, CashfreePaymentActivity.class);

        // All five keys must be present; the first missing one reports "<key> not provided" and
        // nothing is launched. Only presence is checked, so a key mapped to an empty string
        // passes.
        String[] mandatoryFields = {
                "appId",
                "orderId",
                "orderAmount",
                "customerEmail",
                "customerPhone"
        };

        // Checking if all the required parameters are provided
        for (String mandatoryField : mandatoryFields) {
            if (!params.containsKey(mandatoryField)) {
                notifyFailure(mandatoryField + " not provided");
                return;
            }
        }

        // Every entry, including keys beyond the mandatory five, is copied into the intent as a
        // string extra.
        for (final String key : params.keySet()) {
            intent.putExtra(key, params.get(key));
        }

        intent.putExtra("tokenData", token);
        intent.putExtra("source", "app-sdk");

        // If token is not provided notify failure
        if ("".equals(token)) {
            notifyFailure("Please provide a valid token");
        } else {
            // Start the activity to launch
            ctx.startActivity(intent);
        }
    }

    public final void startPayment(Context ctx, Map<String, String> params, String token,
                                   PlaybackListener playbackListener, final String mode) {
        launchPayment(ctx, params, token, playbackListener, mode, false);
    }

    public static String[] getUpiApps(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("upi://pay"));

        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        String[] apps = new String[activities.size()];
        int i = 0;
        for (final ResolveInfo resolveInfo : activities) {
            apps[i] = resolveInfo.activityInfo.packageName;
            i++;
        }
        return apps;
    }

    public final void startUpiPayment(Context ctx, Map<String, String> params, String token,
                                      PlaybackListener playbackListener, final String mode) {
        launchPayment(ctx, params, token, playbackListener, mode, true);
    }

    /**
     * Reports a failure to the listener stored by the latest launch through onPlaybackStop.
     */
    private void notifyFailure(final String message) {
        final Map<String, Object> map = new HashMap<>();
        map.put("txStatus", "FAILED");
        map.put("txMsg", message);
        listener.onPlaybackStop();
    }

    /**
     * SUCCESS and CANCELLED both call onPlaybackStart, any other status calls onPlaybackStop, and
     * a map without txStatus causes no call; a listener from an earlier launch must already be
     * set.
     */
    final void handleResult(Map<String, String> result) {
        if (result.containsKey("txStatus")) {
            if ((result.get("txStatus").equals("SUCCESS") || result.get("txStatus").equals("CANCELLED"))) {
                listener.onPlaybackStart();
            } else {
                listener.onPlaybackStop();
            }
        }

    }
}
