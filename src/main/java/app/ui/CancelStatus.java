package app.ui;

import com.google.android.gms.common.api.Status;

/**
 * The status calls fail with when every pending call is cancelled.
 */
final class CancelStatus {
    static final Status STATUS = new Status(8, "The connection to Google Play services was lost");
}
