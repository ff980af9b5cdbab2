/*
 * Abstract handle for a StatusHolder-typed result that callers can await with a timeout, poll for
 * cancellation, or receive through a callback.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends StatusHolder> {
    @NonNull
    public abstract R await(long time, @NonNull TimeUnit unit);

    public abstract boolean isCanceled();

    public abstract void setResultCallback(@NonNull ResultCallback2<? super R> callback);

    /**
     * Unsupported unless a subclass overrides it.
     */
    public void setStatusCallback(@NonNull StatusCallback callback) {
        throw new UnsupportedOperationException();
    }

    public interface StatusCallback {
        void onStatusReceived(Status status);
    }
}
