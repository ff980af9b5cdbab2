/*
 * Acts on the location permission result. When it is granted, it hides the city controls, marks
 * loading and reads the last known location. Success goes to LastLocationListener and failure to
 * LocationFailureListener, so both paths end in a geocode or in requestLocation. When it is denied
 * and no rationale is to be shown, it opens PermissionActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class PermissionObserver implements Observer<PermissionResult> {
    private UpdateProfileActivity activity;

    PermissionObserver(UpdateProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(PermissionResult permissionResult) {
        if (permissionResult.granted) {
            try {
                activity.binding.cityLayout.setVisibility(View.INVISIBLE);
                activity.binding.locationText.setVisibility(View.INVISIBLE);
                activity.viewModel.setIsLoading(true);
                // The listeners are registered with the activity, so the Tasks API removes them
                // when the activity stops.
                activity.locationProvider
                        .getLastLocation()
                        .addOnSuccessListener(activity, new LastLocationListener(activity))
                        .addOnFailureListener(activity, new LocationFailureListener(activity));
            } catch (Exception e) {
            }
        } else if (!permissionResult.shouldShowRationale) {
            // Reached only on a denial whose shouldShowRationale is false; a denial where it is
            // true does nothing, so the next tap asks again.
            activity.startActivity(new
                    Intent(activity, PermissionActivity.class));
        }
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
