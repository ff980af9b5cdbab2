/*
 * Receives the initiate reply, stores transactionId and jwtToken on the PaymentActivity, and turns
 * payLink into an ACTION_VIEW intent that installed UPI apps can open. If the upiClientPackage
 * extra is absent or empty, it sorts the matching apps with compare and overlays a scrolling list
 * of buttons whose taps go to an UpiAppClickListener. If a package is named, it launches that app
 * directly when it is among the matches. The launched app's result returns to
 * PaymentActivity.onActivityResult.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.gocashfree.cashfreesdk.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class UpiAppPicker implements Response.Listener, Comparator {
    /**
     * Package-visible so that UpiAppClickListener can finish the activity or launch an app through
     * it.
     */
    final PaymentActivity activity;
    private ProgressDialog progressDialog;
    /**
     * Maps upper-cased app labels to priorities; lower values sort first.
     */
    private Map priorityMap;

    UpiAppPicker(PaymentActivity activity_, ProgressDialog progressDialog_, Map priorityMap_) {
        activity = activity_;
        progressDialog = progressDialog_;
        priorityMap = priorityMap_;
    }

    @Override
    public void onResponse(Object rsp) {
        String response = (String)rsp;
        // Dismissed before parsing, so the blocking dialog goes away for any reply.
        progressDialog.dismiss();
        JSONObject postHit;
        // Stays empty unless an OK reply supplies payLink.
        String payLink = "";
        try {
            postHit = new JSONObject(response);
            // Only an OK status supplies transactionId, jwtToken and payLink; otherwise the
            // server's message becomes the failure text.
            if (postHit.get("status").equals("OK")) {
                activity.transactionId = (String) postHit.get("transactionId");
                activity.jwtToken = (String) postHit.get("jwtToken");
                payLink = (String) postHit.get("payLink");
            } else {
                activity.finishWithError((String) postHit.get("message"));
            }
        } catch (JSONException je) {
            activity.finishWithError("Unable to process this request");
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(payLink));
        Bundle extras = activity.getIntent().getExtras();
        PackageManager pm = activity.getPackageManager();
        // With flags 0, the list is not limited to activities that accept the default category.
        List packageList = pm.queryIntentActivities(intent, 0);

        // The extras are read here with no null check, so the launching intent must carry extras.
        if(!extras.keySet().contains("upiClientPackage") || extras.get("upiClientPackage").equals("")){
            // The list is sorted before the listener and buttons are built, so both see the same
            // order.
            Collections.sort(packageList,this);
            ScrollView scrollView = new ScrollView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // addContentView places the list over the activity's existing layout instead of
            // replacing it.
            activity.addContentView(scrollView, params);

            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(linearLayout);

            TextView title = new TextView(activity);
            title.setPadding(25, 35, 0, 25);
            title.setTextSize(15);
            title.setBackgroundColor(Color.parseColor("white"));
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
            title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(title);
            UpiAppClickListener listener = new UpiAppClickListener(this, intent, packageList);
            // When no app matches, the title says so and a single button lets the user close the
            // activity.
            if (packageList.size() == 0) {
                title.setText(R.string.CFUPI_text_noUpiApp);

                Button button = new Button(activity); //button
                button.setText(R.string.CFUPI_buttonText_noUpiApp);
                button.setOnClickListener(listener);
                button.setLayoutParams(params);
                // -1 is the id UpiAppClickListener treats as close rather than as a list index.
                button.setId(-1);
                linearLayout.addView(button);

            } else {
                title.setText(R.string.CFUPI_text_upiAppExists);
            }

            LinearLayout buttonLayout = new LinearLayout(activity);
            buttonLayout.setOrientation(LinearLayout.VERTICAL);

            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The icon side is 12% of screen width; a 1080-pixel-wide screen gives 1080 * 12 / 100
            // = 129 pixels.
            int drawableCorrection = (metrics.widthPixels) * 12 / 100;

            View divider = new View(activity);
            // A 2-pixel grey line with weight 17; one goes above the first button and one after
            // each button.
            divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2, 17));
            divider.setBackgroundColor(Color.GRAY);
            buttonLayout.addView(divider);

            // the click listener uses the button id as index into packageList
            int index = 0;
            for (Object aPackageList : packageList) {
                ResolveInfo aPackage = (ResolveInfo) aPackageList;
                ActivityInfo activityInfo = aPackage.activityInfo;

                Drawable icon = activityInfo.loadIcon(pm);

                // setCompoundDrawables uses the bounds as given, so they must be set for the icon
                // to appear at this size.
                icon.setBounds(0, 0, drawableCorrection, drawableCorrection);
                Button button = new Button(activity);
                button.setCompoundDrawables(icon, null, null, null);
                // Ids start at 0 and follow the sorted order, so they cannot clash with the -1 of
                // the no-app button.
                button.setId(index++);
                button.setOnClickListener(listener);
                // The leading spaces move the label away from the icon.
                button.setText("       " + pm.getApplicationLabel(activityInfo.applicationInfo));
                button.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                button.setMinWidth(50);
                button.setPadding(40, 40, 40, 40);
                button.setTextSize(16);
                button.setTextColor(Color.parseColor("black"));
                button.setBackgroundColor(Color.parseColor("white"));

                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 3);
                button.setLayoutParams(buttonParams);
                divider = new View(activity);
                divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2, 17));
                divider.setBackgroundColor(Color.GRAY);
                buttonLayout.addView(button);
                buttonLayout.addView(divider);
            }
            linearLayout.addView(buttonLayout);
        } else {
            String upiClientPackage = (String) extras.get("upiClientPackage");
            ResolveInfo currentPackage = null;
            boolean packageFound = false;
            // Stops at the first package-name match; if nothing matches, no app is launched and
            // the activity keeps its layout.
            for (Object aPackageList : packageList) {
                currentPackage = (ResolveInfo) aPackageList;
                if (currentPackage.activityInfo.packageName.equals(upiClientPackage)) {
                    packageFound = true;
                    break;
                }
            }
            if (packageFound) {
                intent.setClassName(currentPackage.activityInfo.packageName, currentPackage.activityInfo.name);
                // As in UpiAppClickListener, the launch happens only from API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    activity.startActivityForResult(intent, 1, null);
                }
            }
        }
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        ResolveInfo resolveInfo1 = (ResolveInfo) obj1;
        ResolveInfo resolveInfo2 = (ResolveInfo) obj2;
        // Each comparison looks the labels up through the PackageManager again.
        String app1 = activity.getPackageManager().getApplicationLabel(resolveInfo1.activityInfo.applicationInfo).toString()
                .toUpperCase();
        String app2 = activity.getPackageManager().getApplicationLabel(resolveInfo2.activityInfo.applicationInfo).toString()
                .toUpperCase();
        if (priorityMap.containsKey(app1) && priorityMap.containsKey(app2)) {
            if ((Integer) priorityMap.get(app1) < (Integer) priorityMap.get(app2)) {
                return -1;
            }
        } else if (priorityMap.containsKey(app1)) {
            return -1;
        } else if (priorityMap.containsKey(app2)) {
            return 1;
        }

        return 0;
    }
}
