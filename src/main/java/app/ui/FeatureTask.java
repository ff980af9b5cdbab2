/*
 * Base for a task that runs against a client of type A and completes a TaskCompletionSource with a
 * ResultT. As declared here, getFeatures always returns null, and shouldAutoResolve returns false
 * unless a subclass overrides it.
 */
package app.ui;

import android.os.RemoteException;
import android.support.annotation.Nullable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class FeatureTask<A extends ApiKey.Key, ResultT> {
    private final Feature[] features = null;
    private final boolean autoResolve;

    @Deprecated
    public FeatureTask() {
        this.autoResolve = false;
    }

    @Nullable
    public final Feature[] getFeatures() {
        return features;
    }

    public boolean shouldAutoResolve() {
        return autoResolve;
    }

    protected abstract void doExecute(A client, TaskCompletionSource<ResultT> taskSource) throws RemoteException;
}
