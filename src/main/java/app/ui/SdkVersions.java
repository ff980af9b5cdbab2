/*
 * Static checks of whether the running Android API level is at least 15 or at least 20.
 */
package app.ui;

import android.os.Build;

public final class SdkVersions implements LegacyState {

    public static boolean supportsApi15() {
        return Build.VERSION.SDK_INT >= 15;
    }

    public static boolean supportsApi20() {
        return Build.VERSION.SDK_INT >= 20;
    }

}
