/*
 * Cache key for a decoded, transformed resource. Two keys match when source key, signature, size,
 * transformation, decoded class and options all match. hashCode mirrors equals. updateDiskCacheKey
 * feeds the same parts into a digest for the disk cache name, borrowing a pooled 8-byte buffer for
 * the dimensions.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

final class ResourceCacheKey implements Key {
    /**
     * Shared across all keys, so each decoded class name is encoded once and then reused; capacity
     * is 50.
     */
    private static final LruCache<Class<?>, byte[]> typeBytesCache = new LruCache<>(50L);
    private final ArrayPool arrayPool;
    private final Key sourceKey;
    private final Key signature;
    private final int width;
    private final int height;
    private final Transformation<?> transformation;
    private final Class<?> decodedResourceClass;
    private final Options options;

    ResourceCacheKey(ArrayPool arrayPool, Key sourceKey, Key signature, int width, int height, Transformation<?> transformation, Class<?> decodedResourceClass, Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ResourceCacheKey)) {
            return false;
        } else {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // The cheap int comparisons run first.
            return this.height == other.height && this.width == other.width && Util.bothNullOrEqual(this.transformation, other.transformation) && this.decodedResourceClass.equals(other.decodedResourceClass) && this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature) && this.options.equals(other.options);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.sourceKey.hashCode();
        result = 31 * result + this.signature.hashCode();
        result = 31 * result + this.width;
        result = 31 * result + this.height;
        // A null transformation adds nothing, which is consistent because equals treats two nulls
        // as equal.
        if (this.transformation != null) {
            result = 31 * result + this.transformation.hashCode();
        }

        result = 31 * result + this.decodedResourceClass.hashCode();
        result = 31 * result + this.options.hashCode();
        return result;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // getExact guarantees length 8, exactly two big-endian ints; for example, 100×200 writes
        // 00 00 00 64 00 00 00 C8.
        byte[] dimensions = this.arrayPool.getExact(8, byte[].class);
        ByteBuffer.wrap(dimensions).putInt(this.width).putInt(this.height).array();
        // The order (signature, source, size, transformation, options, class) decides the digest.
        // Changing it changes every disk key, so entries cached earlier would no longer be found.
        this.signature.updateDiskCacheKey(messageDigest);
        this.sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(dimensions);
        if (this.transformation != null) {
            this.transformation.updateDiskCacheKey(messageDigest);
        }

        this.options.updateDiskCacheKey(messageDigest);
        byte[] resourceClassBytes = typeBytesCache.get(this.decodedResourceClass);
        if (resourceClassBytes == null) {
            // CHARSET comes from Glide's Key interface.
            resourceClassBytes = this.decodedResourceClass.getName().getBytes(CHARSET);
            typeBytesCache.put(this.decodedResourceClass, resourceClassBytes);
        }

        messageDigest.update(resourceClassBytes);
        // The buffer goes back to the pool only after the digest has consumed it, since the pool
        // may hand it out again.
        this.arrayPool.put(dimensions);
    }

    @Override
    public final String toString() {
        return "ResourceCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + ", width=" + this.width + ", height=" + this.height + ", decodedResourceClass=" + this.decodedResourceClass + ", transformation='" + this.transformation + '\'' + ", options=" + this.options + '}';
    }
}
