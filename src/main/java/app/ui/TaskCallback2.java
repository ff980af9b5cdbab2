package app.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

/**
 * Completes a task when its pending operation is done: a successful status sets the mapped result,
 * any other status sets the exception the converter makes of it.
 */
final class TaskCallback2 {
    private final PendingOperation<?> pendingResult;
    private final TaskCompletionSource taskSource;
    private final ResultHolder resultHolder;
    private final Progress.StatusExceptionConverter converter;

    TaskCallback2(PendingOperation<?> pendingResult, TaskCompletionSource taskSource, ResultHolder resultHolder,
            Progress.StatusExceptionConverter converter) {
        this.pendingResult = pendingResult;
        this.taskSource = taskSource;
        this.resultHolder = resultHolder;
        this.converter = converter;
    }

    /**
     * Called once with the operation's final status; the result is ready by then, so await does
     * not wait.
     */
    public final void onComplete(Status status) {
        if (status.isSuccess()) {
            taskSource.setResult(resultHolder.map(pendingResult.await(0L, TimeUnit.MILLISECONDS)));
        } else {
            taskSource.setException(converter.toException(status));
        }
    }
}
