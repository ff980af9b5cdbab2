/*
 * Converts milliseconds to truncated whole seconds, e.g. 2500 to 2, passing -1 through unchanged.
 */
package app.ui;

import java.util.regex.Pattern;

public final class TimeUtils {

    static private Pattern pattern = null;

    public static int toSeconds(int msecs) {
        return ((msecs != -1)) ? msecs / 1000 : -1;
    }

}
