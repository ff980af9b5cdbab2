/*
 * Serializable counter of current and total bytes, plus a static helper that turns a
 * PendingOperation into a Play services Task.
 */
package app.ui;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.Serializable;

public final class Progress implements Serializable {
    /**
     * One converter instance is shared by every toTask call.
     */
    private static final StatusExceptionConverter statusConverter = new ApiExceptionConverter();
    public long currentBytes;
    public long totalBytes;

    public Progress() {
    }

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final String toString() {
        return "Progress{currentBytes=" + this.currentBytes + ", totalBytes=" + this.totalBytes + '}';
    }

    public interface ResultMapper<R extends StatusHolder, T> {
        T map(R result);
    }

    public interface StatusExceptionConverter {
        ApiException toException(Status status);
    }

    /**
     * Returns the task of a fresh TaskCompletionSource, and the TaskCallback2 registered on
     * pendingResult gets that source, the holder wrapped in a ResultHolder and the shared
     * converter, so the task completes only through that callback.
     */
    public static <R extends StatusHolder, T extends ValueHolder2<R>> Task<T> toTask(PendingOperation<R> pendingResult, T holder) {
        ResultHolder resultHolder = new ResultHolder(holder);
        StatusExceptionConverter statusExceptionConverter = statusConverter;
        TaskCompletionSource resultTaskSource = new TaskCompletionSource();
        pendingResult.setTaskCallback(new TaskCallback2(pendingResult, resultTaskSource, resultHolder, statusExceptionConverter));
        return resultTaskSource.getTask();
    }
}
