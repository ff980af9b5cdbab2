package app.ui;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Lets Progress turn a failed Status into an ApiException, with StatusExceptionFactory doing the
 * conversion.
 */
final class ApiExceptionConverter implements Progress.StatusExceptionConverter {

    @Override
    public final ApiException toException(final Status status) {
        return StatusExceptionFactory.toException(status);
    }
}
