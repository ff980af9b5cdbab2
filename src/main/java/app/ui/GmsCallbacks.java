package app.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface the service answers a client connection on; GmsCallbacksProxy sends each call.
 */
public interface GmsCallbacks extends IInterface {
    void onPostInitComplete(int statusCode, IBinder binder, Bundle bundle) throws RemoteException;

    void onAccountValidated(int statusCode, Bundle bundle) throws RemoteException;

    void onPostInitCompleteWithConnectionInfo(int statusCode, IBinder binder, ExtrasParcel extras) throws RemoteException;
}
