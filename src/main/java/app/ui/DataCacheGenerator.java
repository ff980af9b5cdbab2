/*
 * Finds source data already written to the disk cache and streams it back through Glide's loaders.
 * Each call to isCancelled walks the helper's cache keys in order and pairs each key with the
 * request signature to look up a cached file. It then tries that file's model loaders until one
 * yields a fetcher with a usable load path, and starts that fetcher. The started fetcher reports
 * through onDataReady or onLoadFailed, which forward to the callback tagged as disk-cache data.
 * cancel stops whichever fetcher is current.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

final class DataCacheGenerator implements Cancellable, DataFetcher.DataCallback<Object> {
    private final List<Key> cacheKeys;
    private final DecodeHelper<?> helper;
    private final Cancellable.Callback callback;
    /**
     * Starts at -1 so that the first increment lands on key 0.
     */
    private int sourceIndex = -1;
    private List<ModelLoader<File, ?>> modelLoaders;
    private int modelIndex;
    private volatile ModelLoader.LoadData<?> currentFetcher;
    private File cacheFile;
    private Key sourceKey;

    DataCacheGenerator(List<Key> cacheKeys, DecodeHelper<?> helper, Cancellable.Callback callback) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    DataCacheGenerator(DecodeHelper<?> helper, Cancellable.Callback callback) {
        this(helper.getCacheKeys(), helper, callback);
    }

    public final boolean isCancelled() {
        boolean started = false;

        // Moves to the next key while there are no loaders or every loader for the current file
        // has been used. Keys without a cached file leave the loader list unchanged and are
        // skipped.
        while (this.modelLoaders == null || !(this.modelIndex < this.modelLoaders.size())) {
            ++this.sourceIndex;
            if (this.sourceIndex >= this.cacheKeys.size()) {
                // Every key has been tried and no fetch was started.
                return false;
            }

            Key sourceKey = this.cacheKeys.get(this.sourceIndex);
            DataCacheKey dataCacheKey =
                    new DataCacheKey(sourceKey, this.helper.signature);
            this.cacheFile = this.helper.diskCacheProvider.getDiskCache().get(dataCacheKey);
            if (this.cacheFile != null) {
                this.sourceKey = sourceKey;
                this.modelLoaders = this.helper.glideContext.getRegistry().getModelLoaders(this.cacheFile);
                this.modelIndex = 0;
            }
        }

        this.currentFetcher = null;

        // Example: with two loaders where the first builds null and the second has a load path,
        // the second one starts, modelIndex ends at 2 and the call returns true. The next call
        // moves on to the next key.
        while (!started && this.modelIndex < this.modelLoaders.size()) {
            ModelLoader<File, ?> modelLoader = this.modelLoaders.get(this.modelIndex++);
            this.currentFetcher = modelLoader.buildLoadData(this.cacheFile, this.helper.width,
                    this.helper.height, this.helper.options);
            if (this.currentFetcher != null
                    && this.helper.glideContext.getRegistry().getLoadPath(this.currentFetcher.fetcher.getDataClass(),
                            this.helper.resourceClass, this.helper.transcodeClass) != null) {
                started = true;
                this.currentFetcher.fetcher.loadData(this.helper.priority, this);
            }
        }

        return started;
    }

    public final void cancel() {
        // Reads the volatile field once into a local, so the null check and the cleanup act on the
        // same fetcher even if the field changes in between.
        ModelLoader.LoadData<?> local = this.currentFetcher;
        if (local != null) {
            local.fetcher.cleanup();
        }

    }

    public final void onDataReady(Object data) {
        // Passes the same key as both the source key and the attempted key.
        this.callback
                .onSuccess(this.sourceKey, data, this.currentFetcher.fetcher, DataSource.DATA_DISK_CACHE, this.sourceKey);
    }

    public final void onLoadFailed(@NonNull Exception e) {
        this.callback.onFailure(this.sourceKey, e, this.currentFetcher.fetcher, DataSource.DATA_DISK_CACHE);
    }
}
