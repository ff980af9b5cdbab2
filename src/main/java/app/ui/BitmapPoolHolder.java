/*
 * Looks up Glide's bitmap pool for the application context taken from GameApp.getInstance(). Any
 * exception during the lookup is swallowed and null is returned, so every caller has to check the
 * result for null.
 */
package app.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Gives access to the application's shared image pool.
 */
public final class BitmapPoolHolder {

    /**
     * Returns the shared image pool of the application.
     *
     * @return the pool if it is available, otherwise null
     */
    public synchronized static BitmapPool getBitmapPool() {
        BitmapPool imagePool = null;
        try {
            imagePool = Glide.get(GameApp.getInstance().getApplicationContext()).getBitmapPool();
        } catch (Exception e) {
        }
        return imagePool;
    }
}
