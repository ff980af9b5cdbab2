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

    /**
     * Returns wall-clock milliseconds. getStartTime returns milliseconds since boot and
     * getTotalBytes a nanosecond counter, whatever the names say.
     */
    @Override
    public final long getDownloadedBytes() {
        return System.currentTimeMillis();
    }

    @Override
    public final long getStartTime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long getTotalBytes() {
        return System.nanoTime();
    }
}
