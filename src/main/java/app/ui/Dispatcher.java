package app.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers events to its subscribers through ListenerNotifyTask, which ends each delivery with
 * afterNotify.
 */
abstract class Dispatcher {
    final List<Subscriber> listeners = new CopyOnWriteArrayList<>();

    abstract void afterNotify(Event event);
}
