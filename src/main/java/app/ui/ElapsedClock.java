/*
 * Measures elapsed time: now() takes a reading, and elapsedMillisSince turns the gap from such a
 * reading into milliseconds. On API 17 and later both use elapsedRealtimeNanos scaled by 1e-6;
 * before that they use uptimeMillis with a factor of 1.
 */
package app.ui;

import android.annotation.TargetApi;

public final class ElapsedClock {

    /**
     * Scale from a reading difference to milliseconds: 1e-6 for nanosecond readings and 1 for the
     * millisecond clock used before API 17.
     */
    private static final double NANOS_TO_MILLIS =
            (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
                    ? 1.0 / Math.pow(10, 6)
                    : 1;


    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long now() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1
                ? android.os.SystemClock.elapsedRealtimeNanos()
                : android.os.SystemClock.uptimeMillis();
    }


    public static double elapsedMillisSince(long startTime) {
        long now =
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1
                        ? android.os.SystemClock.elapsedRealtimeNanos()
                        : android.os.SystemClock.uptimeMillis();
        // startTime must come from now() on the same device; for example, a gap of 2,500,000 ns
        // gives 2.5 ms on API 17 and later.
        return (now - startTime) * NANOS_TO_MILLIS;
    }

}
