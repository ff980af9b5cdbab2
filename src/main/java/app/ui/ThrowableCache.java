/*
 * Maps each throwable to a shared list, created on first request, that holds its suppressed
 * exceptions. Entries are purged through a reference queue.
 */
package app.ui;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class ThrowableCache {
    private final ConcurrentHashMap<ThrowableKey, List<Throwable>> cache = new ConcurrentHashMap<>(16, 0.75f, 10);
    private final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();

    ThrowableCache() {
    }

    public final List<Throwable> getSuppressedExceptions(Throwable throwable, boolean selectionOnly) {
        // Drop entries whose throwables have been garbage collected
        for (Reference<? extends Throwable> reference = queue.poll(); reference != null; reference = queue.poll()) {
            cache.remove(reference);
        }
        // The lookup key is built without the queue, so a plain lookup registers nothing; only a
        // stored key is tied to queue.
        ThrowableKey lookupKey = new ThrowableKey(throwable, null);
        List<Throwable> list = cache.get(lookupKey);
        if (list == null) {
            Vector<Throwable> vector = new Vector<>(2);
            // putIfAbsent settles races: if another thread stored a list first, that list is
            // returned and this Vector is discarded, so concurrent callers with an equal key share
            // one list. Vector's methods are synchronized.
            list = cache.putIfAbsent(new ThrowableKey(throwable, queue), vector);
            if (list == null) {
                list = vector;
            }
        }
        return list;
    }
}
