package app.ui;

import android.support.annotation.NonNull;

final class MapEntryRemover implements ResultCallback {
    private final PendingResultRegistry owner;
    private final TaskCompletionSource key;

    MapEntryRemover(PendingResultRegistry owner, TaskCompletionSource key) {
        this.owner = owner;
        this.key = key;
    }

    /**
     * Drops the task from the owner's registry once its result arrives, so finished entries do not
     * stay in the map.
     */
    @Override
    public final void onResult(@NonNull Result result) {
        owner.tasks.remove(key);
    }
}
