/*
 * Receives binder transactions under the fused location provider callback descriptor. Code 1
 * becomes an onResult call with a StatusResult2 read from the incoming Parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationCallbackStub extends StubBase implements RemoteCallback {

    public FusedLocationCallbackStub() {

        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {

        switch (code) {
            case 1:
                onResult(ParcelHelper.readParcelable(data, StatusResult2.CREATOR));
                break;
            // Any other code returns false, marking it unhandled.
            default:
                return false;
        }
        return true;
    }

}
