/*
 * Creates threads that each call android.os.Process.setThreadPriority(10) on themselves before
 * running the task; a failure to set the priority is ignored, so the task still runs.
 */
package app.ui;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {

    private int priority = 10;

    PriorityThreadFactory() {
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        return new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable t) {

                }
                runnable.run();
            }
        });
    }


}
