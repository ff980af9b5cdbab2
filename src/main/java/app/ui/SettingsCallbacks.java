package app.ui;

import android.os.IInterface;
import android.os.RemoteException;

public interface SettingsCallbacks extends IInterface {
   /**
    * Called across a binder with one settings result per call, hence RemoteException.
    */
   void onResult(SettingsResult result) throws RemoteException;
}
