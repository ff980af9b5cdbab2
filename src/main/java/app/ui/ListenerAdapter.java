package app.ui;

import android.support.annotation.NonNull;

final class ListenerAdapter implements ConnectionCallbacks {
    private final ResultCallback listener;

    @Override
    public final void onEvent(@NonNull ConnectionResolution connectionResult) {
        this.listener.onResult(connectionResult);
    }

    ListenerAdapter(ResultCallback resultCallback) {
        this.listener = resultCallback;
    }
}
