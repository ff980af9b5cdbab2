/*
 * Receives the fused provider's last known location. A present location is geocoded on the io
 * scheduler and the result goes to CityObserver on the main thread. A null location makes the
 * activity request fresh updates instead.
 */
package app.ui;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class LastLocationListener implements OnSuccessListener<Location> {

    private UpdateProfileActivity activity;

    LastLocationListener(UpdateProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Location location) {
        if (location != null) {
            Single.create(new GeocodeSubscriber(activity, location))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CityObserver(activity));
        } else {
            activity.requestLocation();
        }
    }
}
