package app.ui;

import android.location.Location;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Success handler for the last-known-location lookup. A null location falls back to live updates
 * rather than ending the flow.
 */
final class LastLocationListener implements InstanceIdCallback {
    private ProfileDetailActivity activity;

    LastLocationListener(ProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(Object result) {
        Location location = (Location) result;
        try {
            if (location != null) {
                Single.create(new LocationCityResolver(activity, location))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CityResultObserver(activity));
            } else {
                activity.requestLocationUpdates();
            }
        } catch (Throwable t){}
    }
}
