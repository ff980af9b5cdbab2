package app.ui;

/**
 * Source of time readings, each named after the system clock that SystemTimeSource reads.
 */
public interface ProgressInfo {
    long currentTimeMillis();

    long elapsedRealtime();

    long nanoTime();
}
