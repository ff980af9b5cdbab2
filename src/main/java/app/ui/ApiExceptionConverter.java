package app.ui;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

/**
 * Lets Progress turn a failed Status into an ApiException, with ApiExceptionUtil doing the
 * conversion.
 */
final class ApiExceptionConverter implements Progress.StatusExceptionConverter {

    @Override
    public final ApiException toException(final Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
