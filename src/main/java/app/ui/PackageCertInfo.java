/*
 * Immutable holder of a package name, a signature and a debug flag. The flags value comes from its
 * field initializer and not from the constructor, so every instance reports the same flags.
 */
package app.ui;

import android.support.annotation.NonNull;

public final class PackageCertInfo {
    @NonNull
    private final String signature;
    @NonNull
    private final String packageName;
    private final int flags = 129;
    private final boolean isDebug;

    public PackageCertInfo(@NonNull String pkgName, @NonNull String signature, boolean isDebug, int requestedFlags) {
        this.packageName = pkgName;
        this.signature = signature;
        this.isDebug = isDebug;
    }

    @NonNull
    final String getSignature() {
        return signature;
    }

    @NonNull
    final String getPackageName() {
        return packageName;
    }

    final int getFlags() {
        return flags;
    }
}
