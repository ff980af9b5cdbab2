package app.ui;

/**
 * Owner of an upload; UploadTask prepares it before the queue is flushed.
 */
interface UploadOwner {
    void prepare();

    Logger getLogger();
}
