/*
 * Delivers one event on whatever thread runs it. First the event's target notifies its own
 * listeners, then each listener registered on the owning dispatcher, and finally the dispatcher's
 * afterNotify hook runs.
 */
package app.ui;

import java.util.Iterator;

final class ListenerNotifyTask implements Runnable {
    private final Dispatcher owner;
    private final Event event;

    ListenerNotifyTask(Dispatcher owner, final Event event) {
        this.owner = owner;
        this.event = event;
    }

    public final void run() {
        event.getTarget().notifyListeners(event);
        Iterator iterator = owner.listeners.iterator();

        while (iterator.hasNext()) {
            Subscriber listener = (Subscriber) iterator.next();
            listener.onEvent(event);
        }

        owner.afterNotify(event);
    }
}
