package app.ui;

import android.os.Process;

/**
 * Runs the wrapped command at the given thread priority.
 */
final class RunnableWrapper implements Runnable {
    private final Runnable command;
    private final int priority;

    RunnableWrapper(Runnable command, int priority) {
        this.command = command;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(priority);
        command.run();
    }
}
