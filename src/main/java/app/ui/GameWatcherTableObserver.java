/*
 * Forwards invalidation-tracker notifications for the tables given at construction to its
 * GameListWatcherLiveData, which then reruns its query; the set of changed table names is not
 * checked.
 */
package app.ui;

import android.arch.persistence.room.InvalidationTracker;
import android.support.annotation.NonNull;

import java.util.Set;

final class GameWatcherTableObserver extends InvalidationTracker.Observer {
    private GameListWatcherLiveData owner;

    GameWatcherTableObserver(GameListWatcherLiveData gameListWatcherLiveData, String tableName,
              String... others) {
        super(tableName, others);
        this.owner = gameListWatcherLiveData;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        owner.invalidate();
    }
}
