/*
 * Handles taps on the city option by asking for fine location permission through a reactive chain,
 * with PermissionTransformer doing the request and PermissionObserver acting on the result.
 */
package app.ui;

import android.Manifest;
import android.view.View;

import io.reactivex.Observable;

final class CityClickListener implements View.OnClickListener {

    private UpdateProfileActivity activity;

    CityClickListener(UpdateProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Taps while the view model reports loading are ignored, so a second permission request
        // cannot start during a lookup.
        if (!activity.viewModel.getIsLoading().get()) {
            try {
                PermissionHelper permissionHelper = new PermissionHelper(activity);
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                Observable.just(PermissionHelper.TRIGGER)
                        .compose(new PermissionTransformer(permissionHelper, permissions))
                        .subscribe(new PermissionObserver(activity));
            } catch (Throwable t) {
            }
        }
    }
}
