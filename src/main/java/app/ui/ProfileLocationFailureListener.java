/*
 * When reading the last known location fails, this falls back to live location updates, so a
 * failed read still tries for a fresh fix.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

final class ProfileLocationFailureListener implements OnFailureListener {
    private ProfileDetailActivity activity;

    ProfileLocationFailureListener(ProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        activity.requestLocationUpdates();
    }
}
