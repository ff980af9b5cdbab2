package app.ui;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

public final class AccountAccessor extends IAccountAccessor.Stub {

    /**
     * Gets the account from the given accessor.
     *
     * @param accessor An instance of the IAccountAccessor implementation.
     * @return The Account from the accessor, or null.
     */
     public static Account fromBinder(IAccountAccessor accessor) {
        // Returns null when accessor is null or the remote call fails.
        Account account = null;
        if (accessor != null) {
            // The remote call runs under this process's identity; the finally restores the
            // caller's identity even on failure.
            long identity = Binder.clearCallingIdentity();
            try {
                account = accessor.getAccount();
            } catch (RemoteException remoteException) {

            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }

        return account;
    }

    @Override
    public Account getAccount() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean equals(Object obj) {
        throw new NoSuchMethodError();
    }
}
