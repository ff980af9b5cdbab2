package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.util.concurrent.locks.Lock;

/**
 * Turns a Drawable into a bitmap Resource. It reuses a BitmapDrawable's own bitmap and draws any
 * other drawable that is not Animatable.
 */
final public class DrawableToResource {

    /**
     * A {@link BitmapPool} that ignores the bitmaps handed back to it.
     */
    private static final BitmapPool NO_OP_POOL = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
            // Do nothing.
        }
    };

    /**
     *
     * @param bitmapPool The pool a new bitmap is taken from when the drawable has to be drawn.
     * @param drawable The drawable to convert.
     * @param width The width to use when the drawable has no intrinsic width.
     * @param height The height to use when the drawable has no intrinsic height.
     * @return A new {@link Resource}, or null for animated drawables or when no size is known.
     */
    @Nullable
    public static Resource<Bitmap> drawableToResource( BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // Work on the drawable that is currently shown.
        Drawable current = drawable.getCurrent();
        final boolean shouldCloseBitmap;
        final Bitmap result;

        if (current instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) current;
            result = bitmapDrawable.getBitmap();
            shouldCloseBitmap = false;
        } else if (!(current instanceof Animatable)) {
            shouldCloseBitmap = true;
            result = drawToBitmap(bitmapPool, current, width, height);
        } else {
            shouldCloseBitmap = false;
            result = null;
        }

        // Only bitmaps drawn here are paired with the caller's pool. A BitmapDrawable's own bitmap
        // gets NO_OP_POOL, whose put does nothing, so that bitmap never reaches the caller's
        // pool.
        BitmapPool resultBitmapPool = shouldCloseBitmap ? bitmapPool : NO_OP_POOL;
        return  result == null ? null : new BitmapResource(result, resultBitmapPool);
    }

    /**
     * Returns null when a dimension has neither a given size nor a positive intrinsic size. An
     * intrinsic size overrides the given one: intrinsic 48 by -1 with 100 by 200 given draws at 48
     * by 200.
     */
    @Nullable
    private static Bitmap drawToBitmap(BitmapPool bitmapPool, Drawable drawable, int sizeX, int sizeY) {
        // Integer.MIN_VALUE means no size was given
        if (sizeX == Integer.MIN_VALUE && drawable.getIntrinsicWidth() <= 0) {
            return null;
        } else if (sizeY == Integer.MIN_VALUE && drawable.getIntrinsicHeight() <= 0) {
            return null;
        }

        if (drawable.getIntrinsicWidth() > 0) {
            sizeX = drawable.getIntrinsicWidth();
        }

        if (drawable.getIntrinsicHeight() > 0) {
            sizeY = drawable.getIntrinsicHeight();
        }

        // The shared draw lock is held while the drawable draws into the pooled bitmap.
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();

        Bitmap result = bitmapPool.getDirty(sizeX, sizeY, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, sizeX, sizeY);
            drawable.draw(canvas);
            // Detaches the bitmap from the canvas before the bitmap is returned.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }

        return result;
    }
}
