/*
 * Client proxy for the IGmsCallbacks binder interface. Each method packs a status code, an
 * optional binder and a parcelable into a request and sends it under its own code, 1 to 3, with no
 * value read back. The methods differ only in which fields they write and which code they use.
 */
package app.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GmsCallbacksProxy extends BinderProxy implements GmsCallbacks {

    GmsCallbacksProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final void onPostInitComplete(int statusCode, IBinder binder, Bundle bundle) throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeInt(statusCode);
        // Fields go into the parcel as status, binder, then extras, and the receiving side must
        // read them in that same order.
        data.writeStrongBinder(binder);
        ParcelHelper.writeParcelable(data, bundle);
        transactVoid(1, data);
    }

    @Override
    public final void onAccountValidated(int statusCode, Bundle bundle) throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeInt(statusCode);
        ParcelHelper.writeParcelable(data, bundle);
        transactVoid(2, data);
    }

    @Override
    public final void onPostInitCompleteWithConnectionInfo(int statusCode, IBinder binder, ExtrasParcel extras) throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeInt(statusCode);
        data.writeStrongBinder(binder);
        ParcelHelper.writeParcelable(data, extras);
        transactVoid(3, data);
    }
}
