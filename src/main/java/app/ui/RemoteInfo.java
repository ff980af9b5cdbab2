package app.ui;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder interface; each call throws RemoteException if the remote side fails.
 */
public interface RemoteInfo extends IInterface {
    int getCode() throws RemoteException;

    IObjectWrapper getPayload() throws RemoteException;
}
