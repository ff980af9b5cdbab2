/*
 * Runnable that defers a call to WorkerService.process, passing the timestamp fixed when the
 * runnable was built.
 */
package app.ui;

final class DelayedInvokeRunnable implements Runnable {

    private final WorkerService owner;
    private final long timestamp;

    DelayedInvokeRunnable(final WorkerService owner, final long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        owner.process(timestamp);
    }
}
