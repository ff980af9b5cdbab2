package app.ui;

import java.util.Set;

/**
 * Queue of the background work: runs posted work between begin() and end(), uploads on flush()
 * and keeps the app infos it knows.
 */
abstract class TaskQueue {
    abstract Logger getLogger();

    abstract Config getConfig();

    /**
     * Package names whose app info this queue holds itself.
     */
    abstract Set<String> getStore();

    abstract void begin();

    abstract void post(Runnable action);

    abstract void end();

    abstract void enqueue(Runnable action);

    abstract void release();

    abstract void flush();

    abstract void handleResponse(int httpResponseCode, Throwable thrown, byte[] body, String requestId);

    abstract void initWithContext(ContextHolder holder);

    abstract AppInfo loadAppInfo(AppInfoRequest request);

    static void initWithContext(TaskQueue owner, ContextHolder holder) {
        owner.initWithContext(holder);
    }

    static AppInfo loadAppInfo(TaskQueue owner, AppInfoRequest request) {
        return owner.loadAppInfo(request);
    }
}
