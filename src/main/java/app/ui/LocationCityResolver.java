/*
 * Reverse-geocodes one Location into a city name for a Single. It asks the platform Geocoder, in
 * English, for at most one address. It prefers the sub-admin area and falls back to the locality,
 * then emits the trimmed name or an error. getFromLocation blocks, so callers subscribe it on the
 * io scheduler and observe the result on the main thread.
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

final class LocationCityResolver implements SingleOnSubscribe<String> {
    private Location location;
    private ProfileDetailActivity activity;

    LocationCityResolver(ProfileDetailActivity activity, Location location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void subscribe(SingleEmitter<String> e) {
        Geocoder geocoder = null;
        List<Address> addresses = null;
        try {
            // Any geocoder failure is swallowed and leaves addresses null, so the block below
            // reports it as an error.
            geocoder = new Geocoder(activity, Locale.ENGLISH);
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (Throwable t) {
        }
        try {
            if (addresses != null && addresses.size() != 0) {
                Address address = addresses.get(0);
                String cityName = address.getSubAdminArea();
                if (TextUtils.isEmpty(cityName)) {
                    cityName = address.getLocality();
                }
                if (!TextUtils.isEmpty(cityName)) {
                    e.onSuccess(cityName.trim());
                } else {
                    // Every failure path emits a NullPointerException, so CityResultObserver shows
                    // the same retry toast whatever the cause.
                    e.onError(new NullPointerException());
                }
            } else {
                e.onError(new NullPointerException());
            }
        } catch (Throwable t) {
            e.onError(new NullPointerException());
        }
    }
}
