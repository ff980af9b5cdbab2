package app.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local end of a binder interface; subclasses handle calls in dispatchTransaction.
 */
public class StubBase extends Binder implements IInterface {

    private static EmptyMarker sTransactor = null;

    /**
     * Constructs the StubBase and attaches it to the given interface descriptor.
     *
     * @param descriptor The interface descriptor.
     */
    protected StubBase(String descriptor) {
        // Lets same-process callers get this object back from queryLocalInterface instead of a
        // proxy.
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel parcel, Parcel parcel2, int i) throws RemoteException {
        boolean dispatched = false;

        // Codes above the last user transaction code are handled by Binder itself.
        if (code > 16777215) {
            dispatched = super.onTransact(code, parcel, parcel2, i);
        } else {
            // Throws if the parcel's interface token is not this descriptor.
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }

        // Codes that Binder does not handle go to dispatchTransaction; false reports an unknown
        // code.
        return dispatched || dispatchTransaction(code, parcel, parcel2, i);
    }

    /**
     * Default handles no codes; subclasses override it and return true for codes they handle.
     */
    protected boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int i) throws RemoteException {

        return false;
    }
}
