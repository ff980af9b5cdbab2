package app.ui;

import android.content.Context;

/**
 * Engine the delayed tasks run on: its context, clock, log and task queue.
 */
abstract class AppEngine {
    abstract Context getContext();

    abstract ProgressInfo getClock();

    abstract Logger getLogger();

    abstract TaskQueue getTaskQueue();

    /**
     * Runs whatever the engine has queued before a delayed task goes on.
     */
    abstract void flushQueue();
}
