/*
 * Caches one Glide signature key per package name, derived from the installed versionCode so that
 * cached entries are told apart across app versions.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class PackageKeyCache {
    /**
     * Static and never cleared in this class, so a key lives for the whole process.
     */
    private static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap();

    @NonNull
    public static Key getKeyForPackage(@NonNull Context context) {
        String cacheKey = context.getPackageName();
        Key key;
        if ((key = (Key) PackageKeyCache.cache.get(cacheKey)) == null) {
            PackageInfo packageInfo = null;
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }

            String version;
            if (packageInfo != null) {
                version = String.valueOf(packageInfo.versionCode);
            } else {
                version = UUID.randomUUID().toString();
            }

            ObjectKey newKey = new ObjectKey(version);
            // putIfAbsent settles races: if another thread stored a key first, that key is
            // returned and newKey is dropped, so every caller gets one key. Example: versionCode
            // 42 gives ObjectKey("42").
            if ((key = PackageKeyCache.cache.putIfAbsent(cacheKey, newKey)) == null) {
                key = newKey;
            }
        }

        return key;
    }
}
