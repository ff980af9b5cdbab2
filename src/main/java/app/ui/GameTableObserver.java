/*
 * Relays invalidation-tracker notifications for the named tables to one GameListLiveData, making
 * it recompute its list; which tables changed is ignored.
 */
package app.ui;

import android.arch.persistence.room.InvalidationTracker;
import android.support.annotation.NonNull;

import java.util.Set;

final class GameTableObserver extends InvalidationTracker.Observer {
    private GameListLiveData owner;

    GameTableObserver(GameListLiveData gameListLiveData, String tableName,
              String... others) {
        super(tableName, others);
        this.owner = gameListLiveData;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        owner.invalidate();
    }
}
