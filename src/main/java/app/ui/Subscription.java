package app.ui;

/**
 * A running load registered in EventLogger's callback maps under its key. isLocal marks one that
 * only reads the local cache; it is kept apart from those that may fetch from the source.
 */
public class Subscription<T> {
    public boolean isLocal;
}
