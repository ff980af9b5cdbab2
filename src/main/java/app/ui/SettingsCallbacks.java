/*
 * Binder interface for a single callback that receives a LocationSettingsResult; the call may fail
 * with RemoteException across processes.
 */
package app.ui;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.location.LocationSettingsResult;

public interface SettingsCallbacks extends IInterface {
   void onResult(LocationSettingsResult result) throws RemoteException;
}
