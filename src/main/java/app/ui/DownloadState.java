package app.ui;

/**
 * States of a download request; the screens' download events reuse them as their kind.
 */
public final class DownloadState {
    /** Running; as an event, one that carries the progress so far. */
    public static final int PROGRESS = 2;
    public static final int COMPLETED = 4;
    public static final int CANCELLED = 5;
    public static final int FAILED = 6;

    private DownloadState() {
    }
}
