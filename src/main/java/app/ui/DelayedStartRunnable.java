/*
 * Runnable that defers a call to WorkerService.start, passing the timestamp fixed when the
 * runnable was built.
 */
package app.ui;

final class DelayedStartRunnable implements Runnable {

    private final WorkerService owner;
    private final long timestamp;

    DelayedStartRunnable(final WorkerService owner, final long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        owner.start(timestamp);
    }
}
