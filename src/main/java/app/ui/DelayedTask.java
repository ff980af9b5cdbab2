/*
 * Lets a subclass run its execute() once after a delay, posted through a single Handler on the
 * app's main looper that all instances share. schedule() cancels any pending post before posting
 * again, so each task has at most one post pending. scheduledTime doubles as the pending flag.
 * cancel() or the runnable zeroes it, so a post that runs after a cancel does nothing.
 */
package app.ui;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;

abstract class DelayedTask {
    /**
     * Made lazily by getHandler() and shared by all subclasses. It is volatile so the
     * double-checked read outside the lock sees a fully built handler.
     */
    private static volatile Handler mainHandler = null;

    private final AppEngine engine;
    private final Runnable task;
    /**
     * Zero means not scheduled. Otherwise it holds the clock time when schedule() last posted.
     * DelayedTaskRunnable reads it and clears it directly.
     */
    volatile long scheduledTime;

    DelayedTask(final AppEngine engine) {
        Preconditions.checkNotNull(engine);
        this.engine = engine;
        this.task = new DelayedTaskRunnable(this, engine);
    }

    public final void schedule(final long delayMillis) {
        // Cancelling first drops an earlier pending post. A negative delay therefore just cancels
        // and posts nothing.
        this.cancel();
        if (delayMillis >= 0L) {
            this.scheduledTime = this.engine.getClock().currentTimeMillis();
            // postDelayed returns false when the looper is quitting. The task is then only logged,
            // and scheduledTime stays non-zero.
            if (!this.getHandler().postDelayed(this.task, delayMillis)) {
                this.engine.getLogger().warn().log("Failed to schedule delayed post. time", delayMillis);
            }
        }
    }

    public final boolean isScheduled() {
        return this.scheduledTime != 0L;
    }

    final void cancel() {
        this.scheduledTime = 0L;
        this.getHandler().removeCallbacks(this.task);
    }

    private Handler getHandler() {
        final Handler handler;
        if (DelayedTask.mainHandler != null) {
            handler = DelayedTask.mainHandler;
        }
        else {
            // The second null check under the class lock stops two threads that both saw null from
            // each creating a handler.
            synchronized (DelayedTask.class) {
                if (DelayedTask.mainHandler == null) {
                    DelayedTask.mainHandler = new CallbackHandler(this.engine.getContext().getMainLooper());
                }
                handler = DelayedTask.mainHandler;
                return handler;
            }
        }
        return handler;
    }

    public abstract void execute();
}
