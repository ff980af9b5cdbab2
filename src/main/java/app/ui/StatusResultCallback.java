/*
 * Splits a result callback into onSuccess, which receives the result, and onFailure, which
 * receives a Status; subclasses supply both.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultCallback<R extends StatusHolder>
        implements ResultCallback2<R> {

    public abstract void onSuccess(@NonNull R successResult);

    public abstract void onFailure(@NonNull Status failureStatus);

}
