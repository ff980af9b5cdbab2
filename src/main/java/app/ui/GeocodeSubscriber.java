/*
 * Turns a location into a city name for a Single. It asks the platform geocoder for at most one
 * address in English, takes its sub-admin area or else its locality, and emits the trimmed name. A
 * missing address, an empty name or a thrown error each end in onError with a
 * NullPointerException, which CityObserver treats as a failed lookup. The geocoder call blocks,
 * which is why both shown callers subscribe on the io scheduler.
 */
package app.ui;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;
import java.util.Locale;

final class GeocodeSubscriber implements SingleOnSubscribe<String> {
    private Location location;
    private UpdateProfileActivity activity;

    GeocodeSubscriber(UpdateProfileActivity activity, Location location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public final void subscribe(SingleEmitter<String> emitter) {
        List<Address> addresses = null;
        try {
            addresses = new Geocoder(activity, Locale.ENGLISH)
                    .getFromLocation(location.getLatitude(),
                            location.getLongitude(), 1);
        } catch (Throwable t) {
        }
        // A geocoder exception leaves addresses null, so it reaches the same error path as an
        // empty result.
        try {
            if (addresses == null || addresses.size() == 0) {
                emitter.onError(new NullPointerException());
            } else {
                Address address = addresses.get(0);
                String city = address.getSubAdminArea();
                if (TextUtils.isEmpty(city)) {
                    city = address.getLocality();
                }
                if (!TextUtils.isEmpty(city)) {
                    emitter.onSuccess(city.trim());
                } else {
                    emitter.onError(new NullPointerException());
                }
            }
        } catch (Throwable t) {
            emitter.onError(new NullPointerException());
        }
    }
}
