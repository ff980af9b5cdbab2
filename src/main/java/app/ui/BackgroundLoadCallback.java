/*
 * Load target that casts the loaded resource to a Drawable and sets it as the background of the
 * wheel fragment's spin layout.
 */
package app.ui;

import android.graphics.drawable.Drawable;

final class BackgroundLoadCallback extends ImageTarget {
    private WheelFragment fragment;

    BackgroundLoadCallback(final WheelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onImageLoaded(final Object resource) {
        final Drawable drawable = (Drawable)resource;
        this.fragment.llSpinBackgroung.setBackground(drawable);
    }
}
