package app.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

/**
 * Base target with empty lifecycle callbacks, so subclasses override only what they need. It
 * stores whatever Request2 is set, including null. onDestroy is final and cannot be hooked.
 */
@Deprecated
public abstract class DrawableTarget<Z> implements Target<Z> {
    private Request2 request;

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoadStarted(@Nullable Drawable drawable) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public void setRequest(@Nullable Request2 request) {
        this.request = request;
    }

    @Override
    @Nullable
    public Request2 getRequest() {
        return this.request;
    }

    @Override
    public void onStop() {
    }
}
