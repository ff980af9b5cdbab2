/*
 * Supplies bitmaps and scratch arrays to a Glide GIF decoder by sending each obtain and release
 * through Glide's pools. Bitmaps always go through the bitmap pool. Byte and int arrays use the
 * array pool when one was given; otherwise they are freshly allocated on obtain and simply dropped
 * on release.
 */
package app.ui;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapArrayPoolAdapter implements GifDecoder.BitmapProvider {
    private final BitmapPool bitmapPool;
    /**
     * May be null, and every array method checks for that, so the adapter also works with bitmap
     * pooling alone.
     */
    @Nullable private final ArrayPool arrayPool;

    public BitmapArrayPoolAdapter(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    @NonNull
    public final Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        return bitmapPool.get(width, height, config);
    }

    @Override
    public final void release(@NonNull Bitmap bitmap) {
        bitmapPool.put(bitmap);
    }

    @Override
    @NonNull
    public final byte[] obtainByteArray(int size) {
        return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
    }

    @Override
    public final void release(@NonNull byte[] bytes) {
        if (arrayPool != null) arrayPool.put(bytes);
    }

    @Override
    @NonNull
    public final int[] obtainIntArray(int size) {
        return arrayPool == null ? new int[size] : arrayPool.get(size, int[].class);
    }

    @Override
    public final void release(@NonNull int[] array) {
        if (arrayPool != null) arrayPool.put(array);
    }
}
