/*
 * Service side of the ICertData interface. Subclasses supply getPayload and getCode.
 * dispatchTransaction maps codes 1 and 2 onto them and writes the no-exception header before the
 * result, in the order CertDataProxy reads the reply.
 */
package app.ui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class CertDataStub extends StubBase implements RemoteInfo {

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    /**
     * Returns null for a null binder. Returns the local object when it lives in this process, so
     * calls skip parceling. Otherwise returns a CertDataProxy wrapper.
     */
    public static RemoteInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (iInterface instanceof RemoteInfo) {
            return (RemoteInfo) iInterface;
        }
        return new CertDataProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                IObjectWrapper payload = getPayload();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, payload);
                return true;
            case 2:
                int infoVar = getCode();
                reply.writeNoException();
                reply.writeInt(infoVar);
                return true;
            // Unknown codes return false, so the transaction is reported as not handled.
            default:
                return false;
        }
    }
}
