/*
 * Binder interface to read an advertising id and tracking-limit flag and to set opt-out.
 */
package app.ui;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {

    boolean setOptOut(boolean optOut) throws RemoteException;
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    String getId() throws RemoteException;

}
