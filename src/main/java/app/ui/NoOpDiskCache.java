/*
 * A disk cache that stores nothing: get always returns null, so every lookup misses, while put,
 * delete and clear do nothing and never call the writer.
 */
package app.ui;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public final class NoOpDiskCache implements DiskCache {

    @Override
    public final File get(final Key key) {
        return null;
    }

    @Override
    public final void put(final Key key, final DiskCache.Writer writer) {

    }

    @Override
    public final void delete(final Key key) {
    }

    @Override
    public final void clear() {
    }
}
