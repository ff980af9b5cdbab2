/*
 * Tracks LifecycleCallbacks and tells each one the current lifecycle stage. onItemRemoved
 * registers a target and calls it at once with the callback for the present state; onItemAdded
 * unregisters it. start, stop and destroy set the flags and call onDismiss, onConfirm or onRetry
 * on every registered target. Static helpers query the PackageManager of the SingletonProvider
 * context.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleRegistry implements ItemChangeListener {
    /**
     * Weakly held, so a target no longer referenced elsewhere drops out without being
     * unregistered.
     */
    private final Set<LifecycleCallbacks> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    private boolean started;
    private boolean destroyed;

    /**
     * Returns null when the package is not installed.
     */
    @Nullable
    public static PackageInfo getPackageInfo3(Context context, String packageName) {
        try {
            return SingletonProvider.get(context).context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }
    public static boolean isStopped(Context context, String packageName) {
        "com.google.android.gms".equals(packageName);
        try {
            PackageManager pm = SingletonProvider.get(context).context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            // True when the package carries FLAG_STOPPED; a missing package gives false.
            return ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public final void onItemRemoved(@NonNull final LifecycleCallbacks target) {
        listeners.add(target);

        // destroyed takes precedence over started, so a target added after destroy only gets
        // onRetry.
        if (destroyed) {
            target.onRetry();
        } else if (started) {
            target.onDismiss();
        } else {
            target.onConfirm();
        }
    }
    @Override
    public final void onItemAdded(@NonNull final LifecycleCallbacks target) {
        listeners.remove(target);
    }


    public final void start() {
        started = true;
        // Iterating a snapshot lets callbacks register or unregister targets during the loop.
        for (final LifecycleCallbacks target : Util.getSnapshot(listeners)) {
            target.onDismiss();
        }
    }
    public final void stop() {
        started = false;
        for (final LifecycleCallbacks target : Util.getSnapshot(listeners)) {
            target.onConfirm();
        }
    }

    public final void destroy() {
        destroyed = true;
        for (final LifecycleCallbacks target : Util.getSnapshot(listeners)) {
            target.onRetry();
        }
    }
}
