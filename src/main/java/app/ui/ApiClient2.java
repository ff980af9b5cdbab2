/*
 * Declares the callback shapes for connection events and failures, plus client methods whose
 * default bodies all throw UnsupportedOperationException. A subclass must override whichever of
 * enqueue, getLooper, registerListener and unregisterListener it relies on.
 */
package app.ui;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

public abstract class ApiClient2 {

    public interface ConnectionCallbacks {
        void onConnected(@Nullable final Bundle bundle);

        void onConnectionSuspended(final int causeCode);
    }

    public interface ResultCallback {
        void onResult(@NonNull final ConnectionResult connectionResolution);
    }

    /**
     * The set is keyed weakly, so it holds clients without keeping them alive, and a collected
     * client drops out of it on its own.
     */
    @GuardedBy("sAllClients")
    private static final Set<ApiClient2> allClients = Collections.newSetFromMap(new WeakHashMap<ApiClient2, Boolean>());

    public <A extends ApiKey.Key, R extends StatusHolder, T extends ApiPendingResults.ApiPendingResult<R, A>> T enqueue(@NonNull T pendingResult) {
        throw new UnsupportedOperationException();
    }

    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    public void registerListener(ClientListener listener) {
        throw new UnsupportedOperationException();
    }

    public void unregisterListener(ClientListener listener) {
        throw new UnsupportedOperationException();
    }

}
