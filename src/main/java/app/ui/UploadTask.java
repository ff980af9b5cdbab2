/*
 * Delayed task that prepares the upload owner, logs the start and then flushes the TaskQueue, in
 * that order.
 */
package app.ui;

final class UploadTask extends DelayedTask {

    private final UploadOwner owner;
    private final TaskQueue uploader;

    UploadTask(final UploadOwner uploadOwner, final AppEngine appEngine,
            final TaskQueue uploader) {
        super(appEngine);

        this.owner = uploadOwner;
        this.uploader = uploader;
    }

    @Override
    public final void execute() {
        owner.prepare();
        owner.getLogger().info().log("Starting upload from DelayedRunnable");
        uploader.flush();
    }
}
