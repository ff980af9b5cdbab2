/*
 * Client-side binder proxy for a remote location manager interface. Each method gets a request
 * parcel from the base class and writes its arguments in a fixed order. It then sends them under a
 * numeric transaction code, and the remote side must read them in that same order. Only
 * getLastLocation waits for and reads a reply; the other calls use transactVoid.
 */
package app.ui;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.location.LocationSettingsRequest;

public final class LocationServiceProxy extends RemoteInterfaceBase implements LocationManagerService {
    LocationServiceProxy(IBinder binder) {
        // The descriptor string names the remote interface this proxy talks to; it is passed to
        // the base class with the binder.
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final Location getLastLocation(String packageName) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(packageName);
        Parcel transactForReply = transactForReply(21, newRequestParcel);
        // The reply parcel is recycled only after the Location has been read from it, so it must
        // not be used after this point.
        Location location = ParcelHelper.readParcelable(transactForReply, Location.CREATOR);
        transactForReply.recycle();
        return location;
    }

    @Override
    public final void requestLocationUpdates(LocationListener locationListener, SettingsCallbacks resultCallback, String packageName) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, locationListener);
        // The callback goes as a binder interface rather than a parcelable, so the remote side can
        // call back into this process.
        ParcelHelper.writeStrongInterface(newRequestParcel, resultCallback);
        newRequestParcel.writeString(packageName);
        transactVoid(63, newRequestParcel);
    }

    @Override
    public final void setMockMode(boolean mockMode) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeBoolean(newRequestParcel, mockMode);
        transactVoid(12, newRequestParcel);
    }

    @Override
    public final void requestLocationSettings(LocationSettingsRequest locationSettingsRequest) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, locationSettingsRequest);
        transactVoid(75, newRequestParcel);
    }

    @Override
    public final void removeLocationUpdates(LocationUpdateRequest locationUpdateRequest) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, locationUpdateRequest);
        transactVoid(59, newRequestParcel);
    }
}
