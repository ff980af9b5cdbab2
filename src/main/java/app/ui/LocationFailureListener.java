package app.ui;

import android.support.annotation.NonNull;

/**
 * Any failure reading the last location falls back to live updates.
 */
final class LocationFailureListener implements FailureListener {

    private UpdateProfileActivity activity;

    LocationFailureListener(UpdateProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        activity.requestLocation();
    }
}
