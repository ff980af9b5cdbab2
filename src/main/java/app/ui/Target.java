/*
 * Declares a load destination that joins Glide lifecycle callbacks with a Future of the loaded
 * result. It receives the placeholder, failure and cleared drawables and the ready resource. It
 * reports its size asynchronously through a SizeReadyCallback and stores the request tied to it.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.concurrent.Future;

public interface Target<R> extends LifecycleListener, Future<R> {
    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull R resource);

    void onLoadCleared(@Nullable Drawable placeholder);

    void getSize(@NonNull SizeReadyCallback callback);

    void removeCallback(@NonNull SizeReadyCallback callback);

    @Nullable
    Request getRequest();

    void setRequest(@Nullable Request request);
}
