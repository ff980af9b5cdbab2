/*
 * Android IInterface callback that receives one StatusResult2 and may throw RemoteException.
 */
package app.ui;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {

    public abstract void onResult(StatusResult2 result)
            throws RemoteException;
}
