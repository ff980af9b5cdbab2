/*
 * Ties one callback to an Activity's lifecycle through the Play services lifecycle fragment.
 * register finds or creates the single helper for that Activity, adds an API key to it and
 * attaches the callback. After that, start and resume attach again while keys exist, and stop
 * detaches. Destroy and failures are passed straight to the callback. Each helper holds one
 * callback, so the latest register call replaces any earlier one.
 */
package app.ui;

import android.app.Activity;
import android.support.v4.util.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.Preconditions;

public class ConnectionlessLifecycleHelper extends LifecycleCallback {
    private final ArraySet<ApiKey2<?>> apiKeys = new ArraySet<>();

    private InterruptStatus callback;

    public static void register(Activity activity, InterruptStatus callback, ApiKey2<?> key) {
        LifecycleFragment fragment = getFragment(activity);
        // The fixed tag is the same one the constructor registers under, so repeated calls for the
        // same Activity reuse one helper and its key set; the ArraySet ignores a key added twice.
        ConnectionlessLifecycleHelper helper = fragment.getCallbackOrNull("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (helper == null) {
            helper = new ConnectionlessLifecycleHelper(fragment);
        }
        helper.callback = callback;

        // If key is null this throws after the callback has already been replaced.
        Preconditions.checkNotNull(key, "ApiKey cannot be null");
        helper.apiKeys.add(key);
        callback.attach(helper);
    }

    private ConnectionlessLifecycleHelper(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
        mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public void onStart() {
        super.onStart();
        checkAndStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkAndStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        callback.detach(this);
    }

    protected final void onFailure(ConnectionResult report, int errorCode) {
        callback.onFailure(report, errorCode);
    }

    @Override
    public final void onDestroy() {
       callback.onDestroy();
    }

    final ArraySet<ApiKey2<?>> getApiKeys() {
        return this.apiKeys;
    }

    private final void checkAndStart() {
        // With no keys recorded, start and resume leave the callback unattached.
        if (!this.apiKeys.isEmpty()) {
            callback.attach(this);
        }
    }
}
