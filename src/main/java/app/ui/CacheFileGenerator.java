/*
 * Looks up already transformed resources in the disk cache and starts loading the first cached
 * file that a model loader can handle. Each isCancelled call resumes a search over pairs of source
 * key and registered resource class. For each pair it builds a cache key from the size, signature,
 * transformation and options, and asks the disk cache for a file; a hit loads the model loaders
 * registered for that file. Those loaders are then tried in turn, and the first one whose data has
 * a load path is started with this object as its callback, so the call returns true. The data
 * callbacks forward the outcome tagged as resource disk cache, and cancel stops the current
 * fetcher.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

final class CacheFileGenerator implements Cancellable, DataFetcher.DataCallback<Object> {
    /**
     * Cache key of the latest lookup. Both callbacks report it, and on success it goes alongside
     * the original source key.
     */
    private ResourceCacheKey fetcher;
    private final DecodeHelper<?> helper;
    private final Cancellable.Callback callback;
    /**
     * Position of the next model loader to try in modelLoaders for the current cache file.
     */
    private int cacheIndex;
    private File cacheFile;
    private int sourceIndex;
    private Key sourceKey;
    private List<ModelLoader<File, ?>> modelLoaders;
    /**
     * Volatile so that cancel, which only reads it, sees the load data most recently stored by
     * isCancelled.
     */
    private volatile ModelLoader.LoadData<?> loadData;
    /**
     * sourceIndex and loaderIndex persist between calls, so a later call resumes where the last
     * one stopped. loaderIndex starts at -1 so that the first increment lands on resource class 0.
     */
    private int loaderIndex = -1;

    CacheFileGenerator(final DecodeHelper<?> helper, final Cancellable.Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean isCancelled() {
        final List<Key> sourceKeys = this.helper.getCacheKeys();
        boolean started;
        // With no source keys nothing can be in the cache, so no load starts.
        if(sourceKeys.isEmpty()) {
            started = false;
        } else {
            final DecodeHelper<?> decodeHelper = this.helper;
            final Registry registry = decodeHelper.glideContext.getRegistry();
            final Class modelClass = decodeHelper.model.getClass();
            final Class<?> resourceClass = decodeHelper.resourceClass;
            final Class<?> transcodeClass = decodeHelper.transcodeClass;
            // resource classes registered for this model that can be transcoded to the target; the
            // registry caches them after the first lookup
            List resourceClasses = registry.getRegisteredResourceClasses(modelClass, resourceClass, transcodeClass);

            // The search runs unless there are no registered resource classes and the transcode
            // target is File; in that case the call returns false.
            if(!resourceClasses.isEmpty() || !File.class.equals(this.helper.transcodeClass)) {
                // walk source keys and resource classes until a cached file with model loaders turns up
                while(this.modelLoaders == null || this.cacheIndex >= this.modelLoaders.size()) {
                    ++this.loaderIndex;
                    // Once one source key has used up its resource classes, the search moves to
                    // the next key and starts its classes again from 0. Past the last key it ends
                    // with false. Example: 2 keys and 3 classes allow at most 6 disk cache
                    // lookups, spread over calls.
                    if(this.loaderIndex >= resourceClasses.size()) {
                        ++this.sourceIndex;
                        if(this.sourceIndex >= sourceKeys.size()) {
                            return false;
                        }
                        this.loaderIndex = 0;
                    }
                    final Key key = sourceKeys.get(this.sourceIndex);
                    final Class currentResourceClass = (Class) resourceClasses.get(this.loaderIndex);
                    final Transformation transformation = this.helper.getTransformation(currentResourceClass);
                    this.fetcher = new ResourceCacheKey(this.helper.glideContext.getArrayPool(), key, this.helper.signature,
                            this.helper.width, this.helper.height, transformation, currentResourceClass, this.helper.options);
                    // A null file is a cache miss, and the loop goes on to the next pair.
                    this.cacheFile = this.helper.diskCacheProvider.getDiskCache().get(this.fetcher);
                    if(this.cacheFile != null) {
                        this.sourceKey = key;
                        final DecodeHelper<?> fileHelper = this.helper;
                        final File file = this.cacheFile;
                        this.modelLoaders = fileHelper.glideContext.getRegistry().getModelLoaders(file);
                        this.cacheIndex = 0;
                    }
                }

                this.loadData = null;
                started = false;
                // cacheIndex is advanced before the result is checked, so a later call goes on
                // with the next loader instead of retrying this one. A loader that builds no load
                // data, or whose data class has no load path to the resource and transcode
                // classes, is skipped.
                while(!started && this.cacheIndex < this.modelLoaders.size()) {
                    this.loadData = this.modelLoaders.get(this.cacheIndex++)
                            .buildLoadData(this.cacheFile, this.helper.width, this.helper.height, this.helper.options);
                    if(this.loadData != null) {
                        final DecodeHelper<?> pathHelper = this.helper;
                        final Class<?> dataClass = this.loadData.fetcher.getDataClass();
                        if(pathHelper.glideContext.getRegistry().getLoadPath(dataClass, pathHelper.resourceClass, pathHelper.transcodeClass) != null) {
                            // The fetcher reports back through onDataReady or onLoadFailed on this
                            // object.
                            this.loadData.fetcher.loadData(this.helper.priority, this);
                            started = true;
                        }
                    }
                }
                return started;
            }
            started = false;
        }
        return started;
    }

    @Override
    public final void cancel() {
        // The field is read once into a local, so the null check and the cancel call act on the
        // same load data.
        final ModelLoader.LoadData<?> currentLoadData = this.loadData;
        if(currentLoadData != null) {
            currentLoadData.fetcher.cancel();
        }
    }

    @Override
    public final void onDataReady(final Object data) {
        this.callback.onSuccess(this.sourceKey, data, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, this.fetcher);
    }

    @Override
    public final void onLoadFailed(@NonNull final Exception e) {
        this.callback.onFailure(this.fetcher, e, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
