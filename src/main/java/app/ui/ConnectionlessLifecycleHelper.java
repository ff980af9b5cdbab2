package app.ui;

import android.app.Activity;
import android.support.v4.util.ArraySet;

import com.android.installreferrer.api.InstallReferrerClientImpl;

public class ConnectionlessLifecycleHelper extends LifecycleCallback {
    private final ArraySet<ApiKey2<?>> apiKeys = new ArraySet<>();

    private InterruptStatus callback;

    public static void register(Activity activity, InterruptStatus callback, ApiKey2<?> key) {
        ActivityHost fragment = getActivityHost(activity);
        ConnectionlessLifecycleHelper helper = fragment.getCallback("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (helper == null) {
            helper = new ConnectionlessLifecycleHelper(fragment);
        }
        helper.callback = callback;

        InstallReferrerClientImpl.u2ca.ॱ(key, "ApiKey cannot be null");
        helper.apiKeys.add(key);
        callback.attach(helper);
    }

    private ConnectionlessLifecycleHelper(ActivityHost lifecycleFragment) {
        super(lifecycleFragment);
        mActivityHost.addCallback("ConnectionlessLifecycleHelper", this);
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

    @Override
    protected final void onFailure(ConnectionResolution report, int errorCode) {
        callback.onFailure(report, errorCode);
    }

    @Override
    protected final void onDestroy() {
       callback.onDestroy();
    }

    final ArraySet<ApiKey2<?>> getApiKeys() {
        return this.apiKeys;
    }

    private final void checkAndStart() {
        if (!this.apiKeys.isEmpty()) {
            callback.attach(this);
        }
    }
}
