/*
 * Base for Binder proxies. A subclass gets a request parcel stamped with the interface descriptor
 * from newRequestParcel, fills it and sends it with one of the transact helpers. Every helper
 * recycles the request parcel, so callers must not use it afterwards. transactForReply hands its
 * reply to the caller, who must recycle it.
 */
package app.ui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceBase implements IInterface {
    private final String descriptor;
    private final IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    protected RemoteInterfaceBase(IBinder binder, String descriptor) {
        this.remote = binder;
        this.descriptor = descriptor;
    }

    protected final void transactVoid(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, reply, 0);
            // readException rethrows, in this process, an exception that the remote side wrote
            // into the reply.
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    protected final void transactOneWay(int code, Parcel parcel) throws RemoteException {
        try {
            // A one-way call returns without waiting and gets no reply, so failures on the remote
            // side are not reported here.
            this.remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }

    protected final Parcel transactForReply(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
