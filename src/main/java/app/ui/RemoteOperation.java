package app.ui;

import android.os.RemoteException;

/**
 * Holds a callback key. Subclasses run the request and report through completionSource.
 */
public abstract class RemoteOperation<A extends RemoteApi.RequestParams, L> {
    private final Callbacks.Key<L> callback;

    protected RemoteOperation(Callbacks.Key<L> callback) {
        this.callback = callback;
    }

    public Callbacks.Key<L> getCallback() {
        return callback;
    }

    protected abstract void execute(A requestParams, CompletionSource<Boolean> completionSource) throws RemoteException;
}
