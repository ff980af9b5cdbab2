/*
 * Handles the last-known-location result. A non-null location is geocoded into a city off the main
 * thread and delivered to CityResultObserver. A null result, meaning no cached fix, falls back to
 * requestLocationUpdates for a fresh one.
 */
package app.ui;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class ProfileLastLocationListener implements OnSuccessListener {
    private ProfileDetailActivity activity;

    ProfileLastLocationListener(ProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The listener is registered raw, so the result arrives as Object and is cast here.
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
