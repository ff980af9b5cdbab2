/*
 * Provides one shared ProgressInfo that reads the real clocks: wall time, time since boot
 * including deep sleep, and the monotonic nanosecond timer. The private constructor keeps instance
 * the only object.
 */
package app.ui;

import android.os.SystemClock;

public final class SystemTimeSource implements ProgressInfo
{
    public static final SystemTimeSource instance = new SystemTimeSource();

    private SystemTimeSource()
    {
    }

    public static ProgressInfo getInstance() {
        return instance;
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }
}
