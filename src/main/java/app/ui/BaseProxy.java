package app.ui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder interface proxies.
 */
public class BaseProxy implements IInterface {

    /**
     * Used by every transaction; this class never replaces it.
     */
    private final IBinder binder;
    private final String descriptor;

    /**
     * Constructs the BaseProxy with a Binder object and the correct interface
     * descriptor.
     *
     * @param binder     Remote {@link android.os.IBinder} object.
     * @param descriptor Interface descriptor for the remote binder object.
     */
    protected BaseProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Creates a parcel to send through a transaction, with the interface
     * descriptor written into it.  Call
     * {@link #transact(int, android.os.Parcel)} to perform the transaction.
     *
     * @return Parcel with the interface descriptor written.
     */
    protected final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        // The token lets the receiving stub check the interface with enforceInterface before
        // reading.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Transact with the remote binder. The parameter passed should be from a call to {@link #obtainParcel()}.
     * This method releases the parcel that is passed.
     *
     * @param code The integer transaction identifier.
     * @param data Parcel with data to send to the binder.
     * @throws RemoteException If the remote throws an exception.
     */
    protected final void transact(int code, Parcel data) throws RemoteException {
        // The reply is read only for an exception, so this suits calls with no return value.
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous: it waits for the remote side to finish.
            binder.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels are recycled even on failure; callers must not touch data afterwards.
            data.recycle();
            reply.recycle();
        }
    }

}
