package app.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands the loaded drawable to onImageLoaded, without a transition.
 */
public abstract class ImageTarget extends SimpleTarget<Drawable> {
    @Override
    public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        onImageLoaded(resource);
    }

    public abstract void onImageLoaded(Object resource);
}
