package app.ui;

/**
 * Listener that ApiClient2 registers and unregisters.
 */
public interface ClientListener {
}
