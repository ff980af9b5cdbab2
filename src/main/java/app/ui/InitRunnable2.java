/*
 * Runnable that initializes the TaskQueue with a context holder and then releases the queue.
 */
package app.ui;

final class InitRunnable2 implements Runnable {

    private final TaskQueue owner;
    private final ContextHolder task;

    InitRunnable2(final TaskQueue owner, final ContextHolder task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        TaskQueue.initWithContext(owner, task);
        // Reached only if initWithContext returns normally.
        owner.release();
    }
}
