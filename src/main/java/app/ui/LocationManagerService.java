package app.ui;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsRequest;

/**
 * Binder interface of the location service; LocationServiceProxy sends each call.
 */
public interface LocationManagerService extends IInterface {
    Location getLastLocation(String packageName) throws RemoteException;

    void requestLocationUpdates(LocationListener locationListener, SettingsCallbacks resultCallback, String packageName) throws RemoteException;

    void setMockMode(boolean mockMode) throws RemoteException;

    void requestLocationSettings(LocationSettingsRequest locationSettingsRequest) throws RemoteException;

    void removeLocationUpdates(LocationUpdateRequest locationUpdateRequest) throws RemoteException;
}
