package app.ui;

/**
 * Receives every event a Dispatcher delivers.
 */
interface Subscriber {
    void onEvent(Event event);
}
