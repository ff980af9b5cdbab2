/*
 * Reacts to the fine-location permission result from askLocationPermission. When granted, it shows
 * loading and reads the last known location. A successful read goes to ProfileLastLocationListener
 * and a failed read to ProfileLocationFailureListener. When denied and no rationale should be
 * shown, it opens PermissionActivity; a denial with a rationale does nothing.
 */
package app.ui;

import android.content.Intent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class ProfilePermissionResultObserver implements Observer<PermissionResult> {
    private ProfileDetailActivity activity;

    ProfilePermissionResultObserver(ProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {/*ignore*/}

    @Override
    public void onNext(PermissionResult value) {
        try {
            if (value.granted) {
                try {
                    activity.viewModel.setIsLoading(true);
                    // Both listeners are registered with the activity, so the Tasks API drops them
                    // when the activity stops.
                    activity.locationClient.getLastLocation()
                            .addOnSuccessListener(activity, new ProfileLastLocationListener(activity))
                            .addOnFailureListener(activity, new ProfileLocationFailureListener(activity));
                } catch (Exception e) {}
            } else if (!value.shouldShowRationale) {
                activity.startActivity(new Intent(activity, PermissionActivity.class));
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void onError(Throwable e) {/*ignore*/}

    @Override
    public void onComplete() {/*ignore*/}
}
