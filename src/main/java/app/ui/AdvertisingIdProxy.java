package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls the remote service by transaction code: 1 for getId, 2 for setOptOut, 6 for
 * isLimitAdTrackingEnabled.
 */
public final class AdvertisingIdProxy extends BaseRemoteProxy implements AdvertisingIdService {

    /* package */
    AdvertisingIdProxy(IBinder binder) {
        // The descriptor must match the remote interface, or the remote side rejects the call.
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = obtainParcel();
        // The returned reply belongs to this method and is recycled once the value has been read.
        Parcel reply = transact(6, data);
        boolean advId = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return advId;
    }


    @Override
    public final String getId() throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply = transact(1, data);
        String id = reply.readString();
        reply.recycle();
        return id;
    }



    @Override
    public final boolean setOptOut(boolean optOut) throws RemoteException {
        Parcel data = this.obtainParcel();

        // The argument is ignored; true is always written.
        ParcelUtils.writeBoolean(data, true);
        Parcel reply = this.transact(2, data);
        // The boolean is read before the reply is recycled; reading after recycle is invalid.
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
