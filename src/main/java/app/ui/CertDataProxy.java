/*
 * Client side of the binder interface with the ICertData descriptor. Each call writes a request
 * parcel, sends a transaction code and reads one value from the reply: code 1 returns a wrapped
 * object and code 2 an int. CertDataStub answers the same codes.
 */
package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertDataProxy extends BinderProxy implements RemoteInfo {
    CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final IObjectWrapper getPayload() throws RemoteException {
        Parcel data = newRequestParcel();
        Parcel reply = transactForReply(1, data);
        IObjectWrapper remoteData = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its value has been read out of it.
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
