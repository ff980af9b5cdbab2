/*
 * Delayed task whose execution, marked for a worker thread, only calls checkInitialized on the
 * WorkerService it was built with.
 */
package app.ui;

import android.support.annotation.WorkerThread;

final class WorkerStartTask extends DelayedTask {

    private final WorkerService service;

    WorkerStartTask(final WorkerService service, final AppEngine appEngine) {
        super(appEngine);

        this.service = service;
    }

    @Override
    @WorkerThread
    public final void execute() {
        service.checkInitialized();
    }
}
