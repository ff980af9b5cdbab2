package app.ui;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClientImpl$1;

import java.io.InputStream;

/**
 * Loader from a Uri to an InputStream fetched through MediaThumbFetcher. It holds only the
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
        public final ModelLoader<Uri, InputStream> build(ModelLoaderRegistry glideLoaders) {
            return new UriStreamLoader(this.context);
        }
    }

    public UriStreamLoader(Context context) {
        // Keeping the application context stops the loader from holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        Uri uri = (Uri) model;
        // Uris with a "video" path segment are declined even when the first check passes.
        return InstallReferrerClientImpl$1.ॱ(uri) && !uri.getPathSegments().contains("video");
    }

    // Only requests with known sizes of at most 512x384 are served.
    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull LoadOptions loadOptions) {
        Uri uri = (Uri) model;
        // Integer.MIN_VALUE marks an unknown width or height. A null result means this loader
        // offers no LoadData for that request.
        return (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) ? null : new ModelLoader.LoadData<>(new UriDataFetcher(uri), MediaThumbFetcher.build(this.context, uri, new MediaThumbFetcher.ContentResolverWrapper(this.context.getContentResolver())));
    }
}
