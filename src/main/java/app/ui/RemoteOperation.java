/*
 * Keeps the listener key passed at construction and leaves execute abstract; a subclass uses
 * request parameters of type A to complete the given TaskCompletionSource with a Boolean.
 */
package app.ui;

import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RemoteOperation<A extends ApiKey.Key, L> {
    private final Callbacks.ListenerKey<L> callback;

    protected RemoteOperation(Callbacks.ListenerKey<L> callback) {
        this.callback = callback;
    }

    public Callbacks.ListenerKey<L> getCallback() {
        return callback;
    }

    /**
     * Implementations report their outcome through completionSource and may throw RemoteException.
     */
    protected abstract void execute(A requestParams, TaskCompletionSource<Boolean> completionSource) throws RemoteException;
}
