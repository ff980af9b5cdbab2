/*
 * Callbacks a job service hands off: stop a job by id, handle an intent, finish a job.
 */
package app.ui;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceBridge {

    boolean onStopJob(int jobId);

    void handleIntent(Intent intent);

    void jobFinished(JobParameters jobParameters, boolean needsReschedule);
}
