/*
 * Answers two platform feature queries once per process, caching each result in a static Boolean,
 * and also acts as an item listener that dismisses removed items. Because of the null check on
 * each cache, only the first call's Context is consulted, and later calls return the stored
 * answer.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

/**
 * 系统特性检测器
 */
public final class FeatureChecker implements ItemChangeListener {
    private static Boolean watchCache;
    private static Boolean cnCache;
    @SuppressWarnings("unused")
    public static Boolean watchState;

    /**
     * 是否为手表
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static boolean isWatch(Context ctx) {
        // Below KITKAT_WATCH the && short-circuits to false without touching the package manager.
        if (watchCache == null)
            watchCache = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH && ctx.getPackageManager().hasSystemFeature("android.hardware.type.watch");
        return watchCache;
    }

    /**
     * 是cn系统吗
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("ConstantConditions")
    public static boolean isCnGoogle(Context ctx) {
        if (cnCache == null)
            cnCache = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ctx.getPackageManager().hasSystemFeature("cn.google");
        return cnCache;
    }

    @Override
    public final void onItemAdded(@NonNull LifecycleCallbacks item) {

    }

    @Override
    public final void onItemRemoved(@NonNull LifecycleCallbacks item) {
        item.onDismiss();
    }
}
