package app.ui;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface; each call throws RemoteException if the remote side fails.
 */
public interface RemoteInfo extends IInterface {
    int getCode() throws RemoteException;

    WrappedObject getPayload() throws RemoteException;
}
