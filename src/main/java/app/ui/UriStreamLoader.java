/*
 * Glide asks Factory for a loader, calls handles to accept a model, then calls buildLoadData for a
 * cache key and fetcher. It accepts MediaStore Uris without a "video" path segment, and returns
 * null to decline large or unsized requests.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * Loader from a Uri to an InputStream fetched through ThumbFetcher. It holds only the
 * application context.
 */
public final class UriStreamLoader implements ModelLoader {
    private final Context context;

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory glideLoaders) {
            // Each build call returns a new loader, and teardown has nothing to release.
            return new UriStreamLoader(this.context);
        }

        @Override
        public final void teardown() {
        }
    }

    public UriStreamLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        // The cast throws ClassCastException for any model that is not a Uri.
        Uri uri = (Uri) model;
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    // Only requests with known sizes of at most 512x384 are served.
    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options loadOptions) {
        Uri uri = (Uri) model;
        // Integer.MIN_VALUE is Glide's original-size marker, so an unknown size is declined. For
        // example, 512x384 gets a fetcher keyed by the Uri, while 513x100 or 100x385 returns null.
        return (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) ? null : new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(this.context, uri));
    }
}
