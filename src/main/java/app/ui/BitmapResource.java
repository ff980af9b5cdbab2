/*
 * Wraps a bitmap as a Glide resource that holds it until it is released. The constructor rejects a
 * null bitmap or pool, and the size is reported as the bitmap's byte count. Recycling hands the
 * bitmap back to the shared pool, and initialization prepares it for drawing.
 */
package app.ui;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

public final class BitmapResource implements Resource, Initializable {
    private final Bitmap value;
    private final BitmapPool pool;

    @NonNull
    public final Object get() {
        return this.value;
    }

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool pool) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        } else {
            this.value = bitmap;
            if (pool == null) {
                throw new NullPointerException("BitmapPool must not be null");
            } else {
                this.pool = pool;
            }
        }
    }

    @NonNull
    public final Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    public final int getSize() {
        return Util.getBitmapByteSize(this.value);
    }

    public final void recycle() {
        // Gives the bitmap back to the pool for reuse, so nothing may draw or read it through this
        // resource afterwards.
        this.pool.put(this.value);
    }

    public final void initialize() {
        this.value.prepareToDraw();
    }
}
