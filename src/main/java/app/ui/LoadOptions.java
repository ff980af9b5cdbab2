/*
 * Glide cache Key built from a map of options to values. Equality and hash come from the map
 * contents, and the disk cache key is fed each option together with its value in turn.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class LoadOptions implements Key {
    /**
     * Public and mutable: callers fill it directly, and changing it after the key is in use
     * changes its hash and equality.
     */
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof LoadOptions) {
            LoadOptions that = (LoadOptions) other;
            result = this.values.equals(that.values);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest digest) {
        int i = 0;

        // Each entry contributes once; an empty map leaves the digest untouched.
        while (i < this.values.size()) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            // The option computes its key bytes lazily, caches them, and feeds them with the value.
            option.update(value, digest);
            ++i;
        }

    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }
}
