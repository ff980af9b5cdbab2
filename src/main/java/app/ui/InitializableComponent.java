/*
 * Component with a one-shot initialize step: it registers with its TaskQueue when built, runs the
 * subclass hook once, notifies the queue and then marks itself initialized.
 */
package app.ui;

abstract class InitializableComponent extends ClientComponent {

    private boolean initialized;

    InitializableComponent(final TaskQueue taskQueue) {
        super(taskQueue);

        owner.register(this);
    }

    final boolean isInitialized() {
        return initialized;
    }

    protected final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // If the hook throws, the flag stays false and initialize may be called again.
        onInitialize();

        // The queue is notified before the flag is set, so isInitialized is still false during
        // this call.
        owner.notifyInitialized();

        initialized = true;
    }

    protected abstract boolean onInitialize();
}
