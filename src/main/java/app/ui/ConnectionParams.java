/*
 * Parcelable request describing a client connection: versions, a mode value, the package name, an
 * optional binder, scopes, extras, account and feature lists. The public constructor fills only
 * the fixed fields of a new request. The package constructor rebuilds one from given values and,
 * for versions below 2, resolves the account through an account accessor binder. writeToParcel
 * emits every field under a numbered id through SafeParcelWriter, so a reader can match fields by
 * id.
 */
package app.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.api.Scope;

public final class ConnectionParams extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionParams> CREATOR = new ConnectionParamsCreator();

    private final int version;

    private final int targetVersion;

    private int mode;
    /**
     * The application package name.
     */
    String packageName;

    IBinder binder;

    /**
     * Scopes to use.
     */
    Scope[] scopes;

    Bundle extras;

    /**
     * The client account to use.
     */
     Account account;

     Feature[] features;

    Feature[] additionalFeatures ;

    private boolean hasDefaultAccount;

    public ConnectionParams(int targetVersion) {
        // Requests built here always report version 4, so the pre-2 branch in the other
        // constructor never runs for them. Mode starts as the services version code from
        // GoogleApiAvailabilityLight, and the remaining fields stay null until set.
        this.version = 4;
        this.mode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        this.targetVersion = targetVersion;
        this.hasDefaultAccount = true;
    }

    ConnectionParams(int version, int targetVersion, int mode, String packageName, IBinder binder,  Scope[] scopes,  Bundle extras,  Account account,  Feature[] features,  Feature[] additionalFeatures, boolean hasDefaultAccount) {
        this.version = version;
        this.targetVersion = targetVersion;
        this.mode = mode;
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }
        // Older versions carry an account accessor binder instead of the account itself.
        if (version < 2) {
            // In this branch the binder field stays null and the explicit account argument is
            // dropped. A null binder gives a null account, and a failing remote call inside
            // fromBinder also yields null.
            this.account = binder != null ? AccountAccessor.fromBinder(IAccountAccessor.Stub.asInterface(binder)) : null;
        } else {
            this.binder = binder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.features = features;
        this.additionalFeatures = additionalFeatures;
        this.hasDefaultAccount = hasDefaultAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // finishObjectHeader uses the position recorded after the two leading ints, so every field
        // must be written between these two calls.
        int dataPosition = parcel.dataPosition();
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.targetVersion);
        SafeParcelWriter.writeInt(parcel, 3, this.mode);
        SafeParcelWriter.writeString(parcel, 4, this.packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, this.binder, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, this.scopes, i, false);
        SafeParcelWriter.writeBundle(parcel, 7, this.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.account, i, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, this.features, i, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, this.additionalFeatures, i, false);
        SafeParcelWriter.writeBoolean(parcel, 12, this.hasDefaultAccount);
        SafeParcelWriter.finishObjectHeader(parcel, dataPosition);
    }

}
