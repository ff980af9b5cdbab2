/*
 * Tracks the elapsed-realtime moment of the last run, where zero means nothing has been recorded.
 */
package app.ui;

import com.google.android.gms.common.internal.Preconditions;

final class ThrottleTimer {

    private final ProgressInfo clock;

    private long lastRunTime;

    public ThrottleTimer(final ProgressInfo clock) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }

    public final void record() {
        lastRunTime = clock.elapsedRealtime();
    }

    /**
     * After clear, isIntervalElapsed returns true at once.
     */
    public final void clear() {
        lastRunTime = 0;
    }

    /**
     * For example, a record at 1000 ms makes this false until the clock reaches 3601000 ms, and
     * true from then on.
     */
    public final boolean isIntervalElapsed(final long interval) {
        // one hour
        return lastRunTime == 0 || clock.elapsedRealtime() - lastRunTime >= 3600000L;
    }
}
