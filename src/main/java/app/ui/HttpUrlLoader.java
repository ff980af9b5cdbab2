package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.InputStream;

import app.ui.u1422;
import app.ui.u1428;
import app.ui.u1551;
import app.ui.u1d35;
import app.ui.u1d44;
import app.ui.u1d5e;
import app.ui.u1d67;

public final class HttpUrlLoader implements u1d67 {
    /**
     * The timeout option keyed by this name. It falls back to 2500 when the options do not set it.
     */
    private static u1428<Integer> TIMEOUT =
            u1428.ॱ("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
                    Integer.valueOf(2500));

    @Nullable
    private final u1551<u1422, u1422> urlCache;


    /**
     * The default factory for {@link HttpUrlLoader}s.
     */
    public static final class Factory implements u1d5e<u1422, InputStream> {
        /**
         * One cache with a capacity of 500, shared by every loader this factory builds.
         */
        private final u1551<u1422, u1422> cache = new u1551<>(500L);

        @NonNull
        @Override
        public u1d67<u1422, InputStream> ˊ(u1d44 multiFactory) {
            return new HttpUrlLoader(cache);
        }

    }


    /**
     * Builds a loader with no URL cache, so every model is used as given.
     */
    public HttpUrlLoader() {
        this(null);
    }

    /**
     * @param urlCache A cache for fetched URLs.
     */
    public HttpUrlLoader(@Nullable u1551<u1422, u1422> urlCache) {
        this.urlCache = urlCache;
    }


    @Override
    public boolean ˋ(@NonNull Object url) {
        return true;
    }

    @Override
    public u1d67.If ˏ(
            @NonNull Object model, int width, int height, @NonNull u1d35 options) {
        u1422 url = (u1422) model;
        // The first time a URL is seen it is stored. Later equal URLs are swapped for the cached
        // instance.
        if (urlCache != null) {
            u1422 cached = urlCache.ˊ(url);
            if (cached == null) {
                urlCache.ॱ.ˊ(u1551.If.ˎ(url), url);
            } else {
                url = cached;
            }
        }
        // Timeout set in the options, else the option's default
        u1428 timeoutOption = TIMEOUT;
        int timeout = ((Integer) (options.ˎ.containsKey(timeoutOption)
                ? options.ˎ.get(timeoutOption) : timeoutOption.ˎ)).intValue();
        // The fetcher gets the URL that may have come from the cache, together with the resolved
        // timeout.
        return new u1d67.If<>(url, new UrlFetcher(url, timeout));
    }
}
