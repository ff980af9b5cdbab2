package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of ICertData. Transaction codes 1 and 2 must match CertDataStub.
 */
public final class CertDataProxy extends BaseProxy implements RemoteInfo {
    CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final RemoteData getPayload() throws RemoteException {
        Parcel data = newRequestParcel();
        Parcel reply = transactForReply(1, data);
        RemoteData remoteData = RemoteData.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read.
        reply.recycle();

        return remoteData;
    }

    @Override
    public final int getCode() throws RemoteException {
        Parcel data = newRequestParcel();
        Parcel reply = transactForReply(2, data);
        int code = reply.readInt();
        reply.recycle();

        return code;
    }
}
