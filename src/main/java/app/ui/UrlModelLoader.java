package app.ui;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public final class UrlModelLoader implements ModelLoader {
    private final ModelLoader<GlideUrl, InputStream> loader;

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> loader) {
        this.loader = loader;
    }

    public static final class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public final ModelLoader<URL, InputStream> build(MultiModelLoaderFactory factories) {
            return new UrlModelLoader(factories.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        URL url = (URL) model;
        return this.loader.buildLoadData(new GlideUrl(url), width, height, options);
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        return true;
    }
}
