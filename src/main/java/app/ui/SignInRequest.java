/*
 * Parcelable request carrying an Account, an int flags value and a GoogleSignInAccount, written in
 * the SafeParcel field-numbered format with a leading version field.
 */
package app.ui;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInRequest extends ParcelableBase {
    public static final Parcelable.Creator<SignInRequest> CREATOR;
    private final Account account;
    private final int flags;
    private final GoogleSignInAccount signInAccount;
    private final int version;

    SignInRequest(int version, Account account, int flags, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.flags = flags;
        this.signInAccount = signInAccount;
    }

    public SignInRequest(Account account, int flags, GoogleSignInAccount signInAccount) {
        // Callers outside the package always get version 2; the package-private constructor
        // accepts any version.
        this(2, account, flags, signInAccount);
    }

    /**
     * The flags parameter shadows the field: this.flags is written as field 3, while the parcel
     * flags are passed on to the nested Parcelables.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        // object header
        dest.writeInt(-45243);
        dest.writeInt(0);
        // headerEnd marks where the fields begin, so finishObjectHeader can fill in the length
        // placeholder written just before it.
        int headerEnd = dest.dataPosition();
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeParcelable(dest, 2, this.account, flags, false);
        SafeParcelWriter.writeInt(dest, 3, this.flags);
        SafeParcelWriter.writeParcelable(dest, 4, this.signInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerEnd);
    }

    static {
        CREATOR = new AccountCreator();
    }
}
