package app.ui;

/**
 * An event a Dispatcher delivers; its target notifies its own listeners first.
 */
abstract class Event {
    abstract Target getTarget();

    interface Target {
        void notifyListeners(Event event);
    }
}
