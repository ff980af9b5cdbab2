package app.ui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for Binder RPC client proxies */
public class BinderProxy implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  /**
   * descriptor must match the interface token that the service checks, or the service refuses the
   * call.
   */
  protected BinderProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  /** Create a new parcel for making an RPC request to the service. */
  protected final Parcel newRequestParcel() {
    Parcel parcel = Parcel.obtain();
    // The token goes first so the service can check the interface before it reads any arguments.
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  /** Make an RPC call to the service and return a parcel with the response. */
  protected final Parcel transactForReply(int methodId, Parcel request)
      throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      // Flag 0 makes this a blocking two-way call, not a one-way call.
      remote.transact(methodId, request, reply, 0);
      // Rethrows an exception that the service wrote into the reply, before any result is read.
      reply.readException();
    } catch (RuntimeException e) {
      // The reply is recycled here only because it will not be returned.
      reply.recycle();
      throw e;
    } finally {
      request.recycle();
    }
    return reply;
  }

  /** Make an RPC call to the service with no response. */
  protected final void transactVoid(int methodId, Parcel request)
      throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(methodId, request, reply, 0);
      reply.readException();
    } finally {
      // Both parcels are recycled whether or not the call throws.
      request.recycle();
      reply.recycle();
    }
  }

}
