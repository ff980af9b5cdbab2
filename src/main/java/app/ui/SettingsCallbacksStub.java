/*
 * Receives settings callbacks from a remote caller. Transaction code 1 is unpacked into a
 * LocationSettingsResult and passed to onResult, which subclasses implement.
 */
package app.ui;

import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.location.LocationSettingsResult;

public abstract class SettingsCallbacksStub extends StubBase implements SettingsCallbacks {
   public SettingsCallbacksStub() {
      // This descriptor must match the one the remote side uses for this interface.
      super("com.google.android.gms.location.internal.ISettingsCallbacks");
   }

   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = true;
      switch(code) {
      // Reads the result with the LocationSettingsResult creator before calling onResult.
      case 1:
         this.onResult(ParcelHelper.readParcelable(data, LocationSettingsResult.CREATOR));
         break;
      default:
         // Returning false for any other code leaves the transaction unhandled by this stub.
         handled = false;
      }

      return handled;
   }
}
