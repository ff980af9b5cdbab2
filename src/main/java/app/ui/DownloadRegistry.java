package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The downloads started and not yet finished, by download id. The map may be changed while it is
 * walked.
 */
public final class DownloadRegistry {
    private static final DownloadRegistry instance = new DownloadRegistry();
    public final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    final AtomicInteger sequence = new AtomicInteger();

    public static DownloadRegistry getInstance() {
        return instance;
    }
}
