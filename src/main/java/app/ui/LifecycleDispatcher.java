/*
 * Runnable that brings a lifecycle callback up to the stage recorded in the holder's state by
 * replaying each stage already passed. A state above 0 replays onCreate with the saved bundle
 * stored under this callback's tag. States 2 to 5 add onStart, onResume, onStop and onDestroy in
 * turn.
 */
package app.ui;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class LifecycleDispatcher implements Runnable {
    private final LifecycleCallback callback;
    private final LifecycleHolder holder;
    private final String tag;

    LifecycleDispatcher(final LifecycleHolder holder, final LifecycleCallback callback, final String tag) {
        this.holder = holder;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // Example: state 3 replays onCreate, onStart and onResume in that order, and never onStop.
        if(this.holder.state > 0) {
            // When the holder has no saved bundle, onCreate receives null.
            this.callback.onCreate(this.holder.bundle != null ? this.holder.bundle.getBundle(this.tag) : null);
        }
        if(this.holder.state >= 2) {
            this.callback.onStart();
        }
        if(this.holder.state >= 3) {
            this.callback.onResume();
        }
        if(this.holder.state >= 4) {
            this.callback.onStop();
        }
        if(this.holder.state >= 5) {
            this.callback.onDestroy();
        }
    }
}
