package app.ui;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * Binds and unbinds the services named by a ConnectionKey through the application context.
 */
final class ConnectionManagerImpl extends ConnectionManager {
    private final Context context;

    ConnectionManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    protected final boolean bindService(ConnectionKey connectionKey, ServiceConnection connection, String s) {
        return context.bindService(connectionKey.buildIntent(context), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected final void unbindService(ConnectionKey key, ServiceConnection connection, String s) {
        context.unbindService(connection);
    }
}
