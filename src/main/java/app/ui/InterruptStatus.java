package app.ui;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

/**
 * Runs the connectionless API calls; a ConnectionlessLifecycleHelper attaches to it while its
 * activity is started. STATUS is what pending calls fail with on sign-out.
 */
public abstract class InterruptStatus {
    public static final Status STATUS = new Status(4, "Sign-out occurred while this API call was in progress.");

    abstract void attach(ConnectionlessLifecycleHelper helper);

    abstract void detach(ConnectionlessLifecycleHelper helper);

    abstract void onFailure(ConnectionResult result, int errorCode);

    abstract void onDestroy();
}
