package app.ui;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Ends a listener removal task: its Boolean answer is dropped, so the caller's task completes
 * with no value once the location callback is unregistered.
 */
public final class VoidContinuation implements Continuation<Boolean, Void> {
    @Override
    public Void then(Task<Boolean> task) {
        return null;
    }
}
