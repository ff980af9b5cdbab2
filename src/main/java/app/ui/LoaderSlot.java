package app.ui;

/**
 * Holds a key, an index and a request, each set once in the constructor.
 */
public final class LoaderSlot {
    public final Key key;
    public final int index;
    public final Request<?> request;

    public LoaderSlot(Key key, int index, Request<?> request) {
        this.key = key;
        this.index = index;
        this.request = request;
    }
}
