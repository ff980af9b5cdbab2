/*
 * Watches the given tables through Room's invalidation tracker and, on any change to them,
 * invalidates its KeyValueLiveData so the value is recomputed.
 */
package app.ui;

import android.arch.persistence.room.InvalidationTracker;
import android.support.annotation.NonNull;

import java.util.Set;

final class KeyValueObserver extends InvalidationTracker.Observer {
    private KeyValueLiveData owner;
    KeyValueObserver(KeyValueLiveData owner, String firstTable, String... rest) {
        super(firstTable, rest);
        this.owner = owner;
    }
    @Override
    public final void onInvalidated(@NonNull Set<String> tables) {
        owner.invalidate();
    }
}
