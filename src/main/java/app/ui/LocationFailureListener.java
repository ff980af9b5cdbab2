/*
 * If reading the last known location fails, this falls back to the activity's requestLocation,
 * which checks settings and waits for a fresh fix.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

final class LocationFailureListener implements OnFailureListener {

    private UpdateProfileActivity activity;

    LocationFailureListener(UpdateProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        activity.requestLocation();
    }
}
