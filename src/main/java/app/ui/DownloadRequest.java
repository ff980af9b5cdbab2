package app.ui;

import java.util.concurrent.Future;

/**
 * One download. start queues it; the StatusCallback hears onConnected on the main thread when the
 * transfer starts and onDisconnected when it ends, completed or failed. Progress goes to listener.
 * rangeStart is the priority and rangeEnd the queue order, which PriorityFutureTask compares.
 */
public final class DownloadRequest implements Runnable {
    public volatile int state;
    public ResultCallback listener;
    public String url;
    public final String directory;
    public final String fileName;
    public final int downloadId;
    public long contentLength;
    public long downloadedBytes;
    public int rangeStart;
    public int rangeEnd;
    private StatusCallback callback;
    private Future<?> future;

    public DownloadRequest(DownloadParams params) {
        url = params.url;
        directory = params.directory;
        fileName = params.fileName;
        downloadId = params.id;
    }

    public final void start(StatusCallback callback) {
        this.callback = callback;
        DownloadRegistry registry = DownloadRegistry.getInstance();
        registry.requests.put(downloadId, this);
        rangeEnd = registry.sequence.incrementAndGet();
        PriorityFutureTask task = new PriorityFutureTask(new DigestRunnable(this));
        future = task;
        DownloadCore.getInstance().executors.downloads().execute(task);
    }

    /**
     * Stops the download where it is; the partial file and its record stay for a later start.
     */
    public final void cancel() {
        state = DownloadState.CANCELLED;
        if (future != null) {
            future.cancel(true);
        }
    }

    /** Ends a failed download, unless it was cancelled meanwhile. */
    final void fail(Payload error) {
        if (state != DownloadState.CANCELLED) {
            state = DownloadState.FAILED;
            DownloadCore.getInstance().executors.mainThread().execute(this::finish);
        }
    }

    /** Delivers the end of a completed download on the main thread. */
    @Override
    public final void run() {
        DownloadCore.getInstance().executors.mainThread().execute(this::finish);
    }

    private void finish() {
        DownloadRegistry.getInstance().requests.remove(downloadId);
        if (callback != null) {
            callback.onDisconnected();
        }
    }

    /** Tells the callback that the transfer started. */
    static final class StartEventTask implements Runnable {
        private final DownloadRequest request;

        StartEventTask(DownloadRequest request) {
            this.request = request;
        }

        @Override
        public final void run() {
            if (request.callback != null) {
                request.callback.onConnected();
            }
        }
    }

    /** Runs once a cancelled download has stopped: it is no longer registered. */
    static final class CancelRunnable implements Runnable {
        private final DownloadRequest request;

        CancelRunnable(DownloadRequest request) {
            this.request = request;
        }

        @Override
        public final void run() {
            DownloadRegistry.getInstance().requests.remove(request.downloadId);
        }
    }
}
