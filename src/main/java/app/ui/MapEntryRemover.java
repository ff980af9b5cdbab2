/*
 * Completion listener that removes its key from the owner's tasks once the watched task finishes,
 * whatever the outcome, so finished completion sources do not stay registered.
 */
package app.ui;

import android.support.annotation.NonNull;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

final class MapEntryRemover implements OnCompleteListener {
    private final PendingResultRegistry owner;
    private final TaskCompletionSource key;

    MapEntryRemover(PendingResultRegistry owner, TaskCompletionSource key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        owner.tasks.remove(key);
    }
}
