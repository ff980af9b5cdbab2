package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Listens for connectivity broadcasts while started (onDismiss) until stopped (onConfirm), and
 * tells the callback each time being connected changes.
 */
final class ConnectedMonitor implements LegacyState {
    private final Context context;
    private final LegacyState.BooleanCallback callback;
    private boolean connected;
    private boolean registered;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean wasConnected = connected;
            connected = isConnected(context);
            if (wasConnected != connected) {
                callback.onValueChanged(connected);
            }
        }
    };

    ConnectedMonitor(Context context, LegacyState.BooleanCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    private static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public final void onDismiss() {
        if (!registered) {
            connected = isConnected(context);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    @Override
    public final void onConfirm() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
