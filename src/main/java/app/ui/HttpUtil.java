package app.ui;

import java.util.concurrent.TimeUnit;

/**
 * Helpers for the HTTP client builders.
 */
public final class HttpUtil {

    private HttpUtil() {
    }

    /**
     * Converts a timeout to whole milliseconds. A negative value, one above Integer.MAX_VALUE ms, or a
     * positive one that rounds to 0 ms throws IllegalArgumentException naming the setting.
     */
    public static int checkDuration(String name, long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalArgumentException(name + " < 0");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException(name + " too small.");
        }
        return (int) millis;
    }
}
