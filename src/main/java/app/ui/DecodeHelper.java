package app.ui;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.UnitTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The settings of one decode, as the cache generators read them: what to load, at which size,
 * into which classes, and where the disk cache is.
 */
final class DecodeHelper<Transcode> {
    GlideContext glideContext;
    Object model;
    Key signature;
    int width;
    int height;
    Priority priority;
    Options options;
    Class<?> resourceClass;
    Class<Transcode> transcodeClass;
    Map<Class<?>, Transformation<?>> transformations;
    DiskCacheProvider diskCacheProvider;

    interface DiskCacheProvider {
        DiskCache getDiskCache();
    }

    /**
     * The source keys, and their alternates, of every loader that can load the model at this size,
     * each once.
     */
    List<Key> getCacheKeys() {
        List<Key> cacheKeys = new ArrayList<>();
        for (ModelLoader<Object, ?> modelLoader : glideContext.getRegistry().getModelLoaders(model)) {
            ModelLoader.LoadData<?> data = modelLoader.buildLoadData(model, width, height, options);
            if (data == null) {
                continue;
            }
            if (!cacheKeys.contains(data.sourceKey)) {
                cacheKeys.add(data.sourceKey);
            }
            for (Key alternateKey : data.alternateKeys) {
                if (!cacheKeys.contains(alternateKey)) {
                    cacheKeys.add(alternateKey);
                }
            }
        }
        return cacheKeys;
    }

    /**
     * The transformation for the class, else one for a supertype of it, else one that changes
     * nothing.
     */
    @SuppressWarnings("unchecked")
    <Z> Transformation<Z> getTransformation(Class<Z> resourceClass) {
        Transformation<Z> result = (Transformation<Z>) transformations.get(resourceClass);
        if (result == null) {
            for (Map.Entry<Class<?>, Transformation<?>> entry : transformations.entrySet()) {
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    return (Transformation<Z>) entry.getValue();
                }
            }
            result = UnitTransformation.get();
        }
        return result;
    }
}
