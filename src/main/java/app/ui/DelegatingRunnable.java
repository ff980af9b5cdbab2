/*
 * Adapts a callback to Runnable: running it calls interrupt on the wrapped callback.
 */
package app.ui;

final class DelegatingRunnable implements Runnable {

    private final Callbacks.Callback task;

    DelegatingRunnable(Callbacks.Callback theTask) {
        task = theTask;
    }

    @Override
    public final void run() {
        task.interrupt();
    }

}
