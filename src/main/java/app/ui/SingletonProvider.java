/*
 * Lazily creates one shared ImageLoader on the first request and returns it afterwards. The method
 * is synchronized, so concurrent first calls build only one loader.
 */
package app.ui;

import android.content.Context;

public final class SingletonProvider {
    public static SingletonProvider instance = new SingletonProvider();
    private ImageLoader imageLoader = null;

    public final synchronized ImageLoader getImageLoader(Context context) {
        // Later calls ignore the context they pass.
        if (this.imageLoader == null) {
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            this.imageLoader = new ImageLoader(context);
        }
        return this.imageLoader;
    }

    public static ImageLoader get(Context context) {
        return instance.getImageLoader(context);
    }
}
