/*
 * A Glide transformation that returns the resource it is given unchanged, whatever the requested
 * size, and is shared as one instance across every type parameter. It adds nothing to the disk
 * cache key.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {

    private static final Transformation<?> INSTANCE = new IdentityTransformation<>();

    @SuppressWarnings({"WeakerAccess", "unchecked"})
    @NonNull
    public static <T> IdentityTransformation<T> getInstance() {
        // The unchecked cast holds because transform never touches the resource's type and only
        // returns its argument.
        return (IdentityTransformation<T>) IdentityTransformation.INSTANCE;
    }

    private IdentityTransformation() {
        super();
    }

    @NonNull
    @Override
    public final Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
