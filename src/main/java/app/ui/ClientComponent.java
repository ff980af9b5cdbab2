/*
 * Base for components tied to one TaskQueue: it keeps the queue as owner and forwards config,
 * event bus and settings lookups to it.
 */
package app.ui;

import com.google.android.gms.common.internal.Preconditions;

class ClientComponent extends BaseComponent {

    /**
     * Subclasses reach the shared queue through this field.
     */
    protected final TaskQueue owner;

    ClientComponent(final TaskQueue taskQueue) {
        super(taskQueue.getContext());

        Preconditions.checkNotNull(taskQueue);
        this.owner = taskQueue;
    }

    public Config getConfig() {
        return owner.getConfig();
    }

    public EventBus getEventBus() {
        return owner.getEventBus();
    }

    public Settings getSettings() {
        return owner.getSettings();
    }
}
