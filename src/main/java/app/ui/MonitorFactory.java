package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Makes the monitor that tells a callback when the connectivity changes.
 */
public interface MonitorFactory {
    @NonNull
    LegacyState create(@NonNull Context context, @NonNull LegacyState.BooleanCallback booleanCallback);
}
