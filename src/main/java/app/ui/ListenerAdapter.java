/*
 * Adapts a Google Play services connection-failure callback to ApiClient2.ResultCallback by
 * passing each ConnectionResult straight to the listener fixed at construction.
 */
package app.ui;

import android.support.annotation.NonNull;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

final class ListenerAdapter implements BaseGmsClient.BaseOnConnectionFailedListener {
    private final ApiClient2.ResultCallback listener;

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        this.listener.onResult(connectionResult);
    }

    ListenerAdapter(ApiClient2.ResultCallback resultCallback) {
        this.listener = resultCallback;
    }
}
