/*
 * Client-side binder proxy for the advertising id interface named in its constructor. Each method
 * builds a request parcel through the base class, sends it with a fixed transaction code (1 for
 * the id, 2 for opt-out, 6 for the tracking limit), reads one value from the reply and recycles
 * the reply before returning.
 */
package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdService {

    /* package */
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = newRequestParcel();
        // The request carries no arguments beyond what newRequestParcel writes.
        Parcel reply = transactForReply(6, data);
        boolean advId = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return advId;
    }


    @Override
    public final String getId() throws RemoteException {
        Parcel data = newRequestParcel();
        Parcel reply = transactForReply(1, data);
        String id = reply.readString();
        reply.recycle();
        return id;
    }



    @Override
    public final boolean setOptOut(boolean optOut) throws RemoteException {
        Parcel data = this.newRequestParcel();

        // The argument is ignored; true is always written.
        ParcelHelper.writeBoolean(data, true);
        Parcel reply = this.transactForReply(2, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
