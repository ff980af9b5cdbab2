/*
 * True only when the current thread's Looper is the main Looper; threads without one give false.
 */
package app.ui;

import android.os.Looper;

public final class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
