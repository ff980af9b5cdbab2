package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Hands the base client's connection events on to the ApiClient2 callbacks unchanged.
 */
final class CallbacksAdapter implements BaseGmsClient.BaseConnectionCallbacks {
    private final ApiClient2.ConnectionCallbacks callbacks;

    CallbacksAdapter(ApiClient2.ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        callbacks.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int causeCode) {
        callbacks.onConnectionSuspended(causeCode);
    }
}
