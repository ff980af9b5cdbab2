package app.ui;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TranscodeChainCache {
    /**
     * A sentinel chain; isEmptyPath tells it apart from a real chain or a null miss.
     */
    public static final LoadPath<?, ?, ?> emptyPath = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder<>(), null)), null);
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    private final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<>();

    public static boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> chain) {
        return emptyPath.equals(chain);
    }

    @Nullable
    public final <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> cls, Class<TResource> cls2, Class<Transcode> cls3) {
        // Taking the shared key leaves null behind, so a concurrent caller allocates its own key
        // instead of overwriting this one's fields.
        MultiClassKey key = this.keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(cls, cls2, cls3);
        LoadPath chain;
        synchronized (this.cache) {
            chain = this.cache.get(key);
        }
        // Handed back for reuse; the map lookup only compares the key and does not store it.
        this.keyHolder.set(key);
        return (LoadPath<Data, TResource, Transcode>) chain;
    }
}
