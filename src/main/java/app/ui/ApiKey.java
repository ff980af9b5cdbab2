package app.ui;

/**
 * Names an API. Key is any client of it, Client a connectable one, Listener a listener on it.
 */
public final class ApiKey<O> {
    public interface Key {
    }

    public interface Client extends Key {
    }

    public interface Listener {
    }
}
