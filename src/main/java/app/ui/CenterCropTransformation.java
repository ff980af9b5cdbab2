/*
 * Scales a bitmap to fill the requested box and crops whatever overflows. Every instance is
 * treated as identical for equality, hashing and disk cache keys.
 */
package app.ui;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CHARSET);

    public CenterCropTransformation() {
    }

    protected final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 200x100 source fitted to a 100x100 box keeps a scale of 1.0 and drops 50 px
        // from each side.
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    public final boolean equals(Object o) {
        // The class has no state, so any instance equals any other, which matches the fixed hash
        // and the fixed cache-key bytes.
        return o instanceof CenterCropTransformation;
    }

    public final int hashCode() {
        return "com.bumptech.glide.load.resource.bitmap.CenterCrop".hashCode();
    }

    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
