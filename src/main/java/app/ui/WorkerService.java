package app.ui;

/**
 * Worker that the delayed tasks start, stop and hand timestamps to.
 */
interface WorkerService {
    void start(long timestamp);

    void process(long timestamp);

    void checkInitialized();

    void stop();
}
