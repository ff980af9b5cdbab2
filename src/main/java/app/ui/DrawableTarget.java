package app.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.Request;

/**
 * Base target with empty lifecycle callbacks, so subclasses override only what they need. It
 * stores whatever Request is set, including null. onDestroy is final and cannot be hooked.
 */
@Deprecated
public abstract class DrawableTarget<Z> implements Target<Z> {
    private Request request;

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
    public void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Override
    @Nullable
    public Request getRequest() {
        return this.request;
    }

    @Override
    public void onStop() {
    }
}
