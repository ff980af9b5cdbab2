/*
 * Tracks image requests, starting them at once or holding them while paused, and checks whether
 * the package for a uid is a correctly signed Google Play services install. Every added request
 * enters the weak set. Requests added while paused are also cleared and kept in pendingRequests.
 * removeRequest takes a request out of both collections.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.GoogleSignatureVerifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 请求追踪器
 */
public final class RequestTracker {
    /**
     * Weak keys let a request drop out once nothing else references it; pendingRequests holds
     * strong references instead.
     */
    public final Set<Request> requests =
            Collections.newSetFromMap(new WeakHashMap<>());
    public final List<Request> pendingRequests = new ArrayList<>();
    public boolean paused;

    public static boolean isGmsPackageValid(Context context, int uid) {
        boolean valid = false;
        // Signature checks run only if the image loader accepts the uid for that package name; a
        // missing package returns false.
        if (SingletonProvider.instance.getImageLoader(context).isValidPackage(uid, "com.google.android.gms")) {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = pm.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                return valid;
            }

            if (packageInfo != null) {
                if (GoogleSignatureVerifier.zza(packageInfo, false)) {
                    valid = true;
                } else if (GoogleSignatureVerifier.zza(packageInfo, true)
                        && GooglePlayServicesUtilLight.honorsDebugCertificates(context)) {
                    valid = true;
                }
            }

        }
        return valid;
    }

    public final void addRequest(@NonNull Request request) {
        requests.add(request);

        if (!paused) {
            request.begin();
        } else {
            request.clear();
            pendingRequests.add(request);
        }
    }

    public final boolean removeRequest(@Nullable Request request, boolean silent) {
        // A null request counts as removed.
        if (request == null) return true;
        boolean currentRemoved = requests.remove(request);
        // Avoid short circuiting.
        currentRemoved = pendingRequests.remove(request) || currentRemoved;
        // A request found in either collection is cleared; a silent removal then recycles it.
        if (currentRemoved) {
            request.clear();
            if (silent) {
                request.recycle();
            }
        }
        return currentRemoved;
    }

    @Override
    public final String toString() {
        return super.toString() + "{" + "numRequests=" + requests.size() + ", isPaused=" + paused + "}";
    }
}
