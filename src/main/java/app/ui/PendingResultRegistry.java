/*
 * Tracks in-flight Play services PendingResults and TaskCompletionSources in weakly keyed,
 * synchronized maps, each tagged with a flag saying whether it may be cancelled selectively. A
 * listener is attached to each item when it is registered, and hasPending reports whether either
 * map still holds entries. cancelUnbound fails only the entries flagged true, using an interrupt
 * status, while cancelAll fails every entry with a cancel status.
 */
package app.ui;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    /**
     * Weak keys let an unreferenced result drop out of the map through garbage collection, and the
     * Boolean is the allowCancel flag that cancelPending reads.
     */
    final Map<BasePendingResult<?>, Boolean> results =
            Collections.synchronizedMap(new WeakHashMap());
    final Map<TaskCompletionSource<?>, Boolean> tasks =
            Collections.synchronizedMap(new WeakHashMap());

    final void trackResult(
            BasePendingResult<? extends StatusHolder> pendingResult, boolean allowCancel) {
        results.put(pendingResult, allowCancel);
        pendingResult.addStatusListener(new ResultReleaser(this, pendingResult));
    }

    final <TResult> void trackTask(TaskCompletionSource<TResult> taskCompletionSource, boolean allowCancel) {
        tasks.put(taskCompletionSource, allowCancel);

        taskCompletionSource.getTask().addOnCompleteListener(new MapEntryRemover(this, taskCompletionSource));
    }

    final boolean hasPending() {
        return !results.isEmpty() || !tasks.isEmpty();
    }

    public final void cancelUnbound() {
        cancelPending(false, InterruptStatus.STATUS);
    }

    public final void cancelAll() {
        cancelPending(true, CancelStatus.STATUS);
    }

    /**
     * When all is true the per-entry flag is ignored; for example, an entry tracked with
     * allowCancel false is failed by cancelAll but skipped by cancelUnbound.
     */
    private final void cancelPending(boolean all, Status reason) {
        // This method provides a consistent snapshot of pending operations while allowing cancels.

        // Cancel pending PendingResults: copy map to avoid concurrent modification issues.
        Map<BasePendingResult<?>, Boolean> resultSnapshot;
        synchronized (results) {
            // Copying under the map's own lock is needed because iterating a synchronizedMap is
            // not atomic, so the loops below work on a snapshot while other threads or callbacks
            // change the live map.
            resultSnapshot = new HashMap<>(results);
        }

        // Cancel pending TaskCompletionSources: copy map to avoid concurrent modification issues.
        Map<TaskCompletionSource<?>, Boolean> taskSnapshot;
        synchronized (tasks) {
            taskSnapshot = new HashMap<>(tasks);
        }

        // Cancel pending PendingResults.
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : resultSnapshot.entrySet()) {
            if (all || entry.getValue()) {
                entry.getKey().zab(reason);
            }
        }

        // Cancel pending TaskCompletionSources.
        for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : taskSnapshot.entrySet()) {
            if (all || entry.getValue()) {
                // Tasks receive the reason wrapped in an ApiException, whereas pending results
                // above are handed the Status itself.
                entry.getKey().setException(new ApiException(reason));
            }
        }
    }
}
