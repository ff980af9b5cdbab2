/*
 * Thread factory that builds threads with the platform default factory, wrapping each task in
 * RunnableWrapper and giving every thread it creates the same fixed name.
 */
package app.ui;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String threadName;
    private final int priority;

    public NamedThreadFactory(String theName) {
        this(theName, (byte) 0);
    }

    private NamedThreadFactory(String theName, byte priority) {
        // Rejects a null name in the constructor, so newThread never sets a null thread name.
        if (theName == null) {
            throw new NullPointerException(String.valueOf("Name must not be null"));
        }
        this.threadName = theName;
        this.priority = 0;
    }

    @Override
    public final Thread newThread(Runnable command) {
        Thread thread = defaultFactory.newThread(new RunnableWrapper(command, 0));
        thread.setName(this.threadName);
        return thread;
    }
}
