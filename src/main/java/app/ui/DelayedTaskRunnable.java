/*
 * Bridges a Handler post back to its DelayedTask. It flushes the engine queue first, then either
 * hands itself to the engine task queue or runs the task.
 */
package app.ui;

final class DelayedTaskRunnable implements Runnable {
    private final DelayedTask owner;
    private final AppEngine engine;

    DelayedTaskRunnable(final DelayedTask owner, final AppEngine engine) {
        this.owner = owner;
        this.engine = engine;
    }

    @Override
    public final void run() {
        this.engine.flushQueue();
        // When this runs on the main thread, it re-enqueues itself on the engine's task queue
        // instead of executing.
        if (ThreadUtils.isMainThread()) {
            this.engine.getTaskQueue().enqueue(this);
        }
        else {
            // Reading the flag and then clearing it means a cancel() that happened before this
            // point suppresses execute(). Clearing it also lets execute() call schedule() again.
            final boolean scheduled = this.owner.isScheduled();
            this.owner.scheduledTime = 0L;
            if (scheduled) {
                this.owner.execute();
            }
        }
    }
}
