/*
 * Binder interface with one call, getAccount, that returns an Account across processes. Stub
 * serves the local side and Proxy2 the remote side, both using the same interface descriptor
 * string, and asInterface picks between a local object and a proxy.
 */
package app.ui;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAccountAccessor extends IInterface {
    abstract class Stub extends StubBase implements IAccountAccessor {
        public Stub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        public static IAccountAccessor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            // A binder from this process yields the local implementation directly, any other
            // binder is wrapped in a proxy, and a null binder gives null.
            return queryLocalInterface instanceof IAccountAccessor ? (IAccountAccessor) queryLocalInterface : new Proxy2(binder);
        }

        @Override
        public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only transaction code 2 is handled, and other codes return false without writing a
            // reply.
            if (code != 2) {
                return false;
            }
            Account account = getAccount();
            reply.writeNoException();
            ParcelHelper.writeParcelable(reply, account);
            return true;
        }

        public static final class Proxy2 extends BinderProxy implements IAccountAccessor {
            Proxy2(IBinder binder) {
                super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
            }

            @Override
            public final Account getAccount() throws RemoteException {
                // Sends code 2 to match the stub's dispatch, then reads the Account and recycles
                // the reply.
                Parcel reply = transactForReply(2, newRequestParcel());
                Account account = ParcelHelper.readParcelable(reply, Account.CREATOR);
                reply.recycle();
                return account;
            }
        }
    }

    Account getAccount() throws RemoteException;
}
