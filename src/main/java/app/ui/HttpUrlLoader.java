/*
 * Glide model loader that turns each GlideUrl model into load data fetched by an HttpUrlFetcher
 * with a configurable timeout. The Factory shares one bounded ModelCache across every loader it
 * builds, so equal URLs resolve to the first cached instance. Loaders built without a cache pass
 * the model through unchanged.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.InputStream;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class HttpUrlLoader implements ModelLoader {
    /**
     * Memory-only option read on each request; 2500 milliseconds applies when the request options
     * leave it unset.
     */
    private static Option<Integer> TIMEOUT =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
                    Integer.valueOf(2500));

    @Nullable
    private final ModelCache<GlideUrl, GlideUrl> urlCache;


    /**
     * The default factory for {@link HttpUrlLoader}s.
     */
    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Holds up to 500 entries and lives as long as the factory, so every loader it builds
         * shares it.
         */
        private final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500L);

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(cache);
        }

        @Override
        public void teardown() {
        }

    }


    public HttpUrlLoader() {
        this(null);
    }

    /**
     * @param urlCache A cache for fetched URLs.
     */
    public HttpUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> urlCache) {
        this.urlCache = urlCache;
    }


    @Override
    public boolean handles(@NonNull Object url) {
        // Claims every model, so buildLoadData must only receive GlideUrl instances or its cast
        // throws.
        return true;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(
            @NonNull Object model, int width, int height, @NonNull Options options) {
        GlideUrl url = (GlideUrl) model;
        if (urlCache != null) {
            // Width and height are fixed at 0 so the cache keys on the URL alone; a miss stores
            // the URL, and a hit swaps in the earlier equal instance.
            GlideUrl cached = urlCache.get(url, 0, 0);
            if (cached == null) {
                urlCache.put(url, 0, 0, url);
            } else {
                url = cached;
            }
        }
        // Timeout set in the options, else the option's default
        Option<Integer> timeoutOption = TIMEOUT;
        int timeout = options.get(timeoutOption).intValue();
        return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }
}
