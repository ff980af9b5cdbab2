package app.ui;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TranscodeChainCache {
    /**
     * A sentinel chain; isEmptyPath tells it apart from a real chain or a null miss.
     */
    public static final TranscodeChain<?, ?, ?> emptyPath = new TranscodeChain<>(Object.class, Object.class, Object.class, Collections.singletonList(new TranscodeStep<>(Object.class, Object.class, Object.class, Collections.emptyList(), new DecodeResourceCallback<>(), null)), null);
    public final ArrayMap<ClassTripleKey, TranscodeChain<?, ?, ?>> cache = new ArrayMap<>();
    private final AtomicReference<ClassTripleKey> keyHolder = new AtomicReference<>();

    public static boolean isEmptyPath(@Nullable TranscodeChain<?, ?, ?> chain) {
        return emptyPath.equals(chain);
    }

    @Nullable
    public final <Data, TResource, Transcode> TranscodeChain<Data, TResource, Transcode> get(Class<Data> cls, Class<TResource> cls2, Class<Transcode> cls3) {
        // Taking the shared key leaves null behind, so a concurrent caller allocates its own key
        // instead of overwriting this one's fields.
        ClassTripleKey key = this.keyHolder.getAndSet(null);
        if (key == null) {
            key = new ClassTripleKey();
        }
        key.dataClass = cls;
        key.resourceClass = cls2;
        key.transcodeClass = cls3;
        TranscodeChain chain;
        synchronized (this.cache) {
            chain = this.cache.get(key);
        }
        // Handed back for reuse; the map lookup only compares the key and does not store it.
        this.keyHolder.set(key);
        return (TranscodeChain<Data, TResource, Transcode>) chain;
    }
}
