/*
 * Holds the outcome of a Volley request, either a result with its cache entry or an error, plus
 * static helpers that check connectivity and join a Bundle into a key=value string. Both value
 * constructors set intermediate to false and leave the other outcome null, so error != null tells
 * a failure from a success. Each helper is a static synchronized method that also locks the class
 * explicitly, so only one thread at a time runs any of the three.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

import java.net.URLEncoder;

public final class ApiResponse<T> {
    public Cache.Entry cacheEntry;
    public VolleyError error;
    public boolean intermediate;
    public T result;

    public interface ErrorListener {
        void onErrorResponse(VolleyError volleyError);
    }

    public interface ResponseListener<T2> {
        void onResponse(T2 t2);
    }

    /**
     * Failure constructor: result and cacheEntry are null, so error is the only outcome set.
     */
    ApiResponse(VolleyError volleyError) {
        this.intermediate = false;
        this.result = null;
        this.cacheEntry = null;
        this.error = volleyError;
    }

    public ApiResponse(T t, Cache.Entry cacheEntry2) {
        this.intermediate = false;
        this.result = t;
        this.cacheEntry = cacheEntry2;
        this.error = null;
    }

    /**
     * Leaves every field at its default, null or false, for callers that fill the public fields
     * themselves.
     */
    public ApiResponse() {
    }

    /**
     * Returns false when the connectivity service is missing or no network is active; otherwise
     * returns the active network's isConnected state.
     */
    public static synchronized boolean isNetworkAvailable(Context context) {
        boolean z;
        synchronized (ApiResponse.class) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager == null) {
                z = false;
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                z = activeNetworkInfo == null ? false : activeNetworkInfo.isConnected();
            }
        }
        return z;
    }

    /**
     * Writes key=value pairs joined by "&" without escaping, in the Bundle's keySet order. For
     * example, a="1" and b="x y" give "a=1&b=x y". A key whose value is not a String makes
     * getString return null, which is appended as "null". Any exception, such as a null bundle,
     * makes the method return null.
     */
    public static synchronized String encodeBundle(Bundle bundle) {
        String str;
        synchronized (ApiResponse.class) {
            try {
                // z marks the first pair, so "&" is written only between pairs and never leads.
                boolean z = true;
                StringBuffer stringBuffer = new StringBuffer();
                for (String str2 : bundle.keySet()) {
                    if (z) {
                        z = false;
                    } else {
                        stringBuffer.append("&");
                    }
                    stringBuffer.append(str2);
                    stringBuffer.append("=");
                    stringBuffer.append(bundle.getString(str2));
                }
                str = stringBuffer.toString();
            } catch (Exception e) {
                str = null;
            }
        }
        return str;
    }

    /**
     * Joins pairs the same way as encodeBundle, but key and value both pass through URLEncoder
     * with UTF-8, so "x y" becomes "x+y". A null value makes encode throw, and the catch then
     * returns null for the whole string rather than a partial one.
     */
    public static synchronized String encodeBundleUrl(Bundle bundle) {
        String str;
        synchronized (ApiResponse.class) {
            try {
                boolean z = true;
                StringBuffer stringBuffer = new StringBuffer();
                String str2 = "UTF-8";
                for (String str3 : bundle.keySet()) {
                    if (z) {
                        z = false;
                    } else {
                        stringBuffer.append("&");
                    }
                    stringBuffer.append(URLEncoder.encode(str3, str2));
                    stringBuffer.append("=");
                    stringBuffer.append(URLEncoder.encode(bundle.getString(str3), str2));
                }
                str = stringBuffer.toString();
            } catch (Exception e) {
                str = null;
            }
        }
        return str;
    }
}
