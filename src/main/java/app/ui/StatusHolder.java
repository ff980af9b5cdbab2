package app.ui;

import com.google.android.gms.common.api.Status;

/**
 * Provides a {@link Status} that may be obtained by calling {@link #getStatus()}.
 */
public interface StatusHolder {

    /**
     * Carries no null annotation, so nothing here promises a non-null Status.
     */
    Status getStatus();
}
