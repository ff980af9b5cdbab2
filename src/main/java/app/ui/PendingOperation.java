package app.ui;

import java.util.concurrent.TimeUnit;

/**
 * A result that is not ready yet. The callback set here is told the final status once it is, and
 * await then hands the result over.
 */
public interface PendingOperation<R extends StatusHolder> {
    void setTaskCallback(TaskCallback2 callback);

    R await(long time, TimeUnit unit);
}
