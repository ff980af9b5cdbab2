package app.ui;

import android.support.annotation.NonNull;

/**
 * Falls back to live location updates when reading the last known location fails.
 */
final class LocationFailureListener implements FailureListener {
    private ProfileDetailActivity activity;

    LocationFailureListener(ProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        activity.requestLocationUpdates();
    }
}
