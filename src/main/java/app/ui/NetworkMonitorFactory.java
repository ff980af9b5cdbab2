/*
 * Picks a network monitor: with ACCESS_NETWORK_STATE granted it returns a ConnectedMonitor that
 * reports through the callback; otherwise it returns a ProcessInfo, which is not given the
 * callback.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

public final class NetworkMonitorFactory implements MonitorFactory {
  @Override
  public final @NonNull LegacyState create(
      @NonNull Context context, @NonNull LegacyState.BooleanCallback booleanCallback) {
    return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED
        ? new ConnectedMonitor(context, booleanCallback)
        : new ProcessInfo();
  }
}
