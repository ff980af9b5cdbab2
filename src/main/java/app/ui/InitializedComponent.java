/*
 * Base for components that register with the shared registry on construction and must be
 * initialized exactly once. Either initialization path throws if the component was already
 * initialized. checkInitialized() lets subclasses fail fast before that.
 */
package app.ui;

abstract class InitializedComponent extends BaseComponent {
    private boolean initialized;

    InitializedComponent(final GameApp appContext) {
        super(appContext);
        // Registration happens in the constructor, before any initialize call, so commit() later
        // acts on an already registered component.
        super.registry.register(this);
    }

    final boolean isInitialized() {
        return this.initialized;
    }

    protected final void checkInitialized() {
        if (!this.isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        // Repeated calls throw IllegalStateException rather than committing to the registry a
        // second time.
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!this.canInitialize()) {
            super.registry.commit();
            this.initialized = true;
        }
    }

    public final void forceInitialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The subclass hook runs before the registry commit, and the flag is set only after both
        // succeed. If either throws, the component stays uninitialized.
        this.onInitialize();
        super.registry.commit();
        this.initialized = true;
    }

    protected void onInitialize() {
    }

    protected abstract boolean canInitialize();
}
