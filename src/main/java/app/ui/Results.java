package app.ui;

/**
 * Holds ResultHolder, the type ResultFactory hands out; EmptyResults is the holder with no content.
 */
public final class Results {
    public interface ResultHolder<R> {
    }
}
