/*
 * Bitmap pool that keeps nothing. Each get or getDirty call allocates a fresh bitmap of the
 * requested size and config, and put recycles the bitmap at once. The size, multiplier, clear and
 * trim calls do nothing, and the maximum size is reported as 0.
 */
package app.ui;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapPoolAdapter implements BitmapPool {
    @Override
    public final long getMaxSize() {
        return 0;
    }

    @Override
    public final void setSizeMultiplier(final float sizeMultiplier) {
    }

    @Override
    public void put(final Bitmap bitmap) {
        // Recycling frees the pixel memory, so a caller must not draw or read a bitmap after
        // handing it to put.
        bitmap.recycle();
    }

    @Override
    @NonNull
    public final Bitmap getDirty(final int width, final int height, final Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    @NonNull
    public final Bitmap get(final int width, final int height, final Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final void clearMemory() {
    }

    @Override
    public final void trimMemory(final int level) {
    }
}
