/*
 * Parcelable value holding a binder, a ConnectionResult and two access flags, written in the
 * SafeParcel field-numbered format. The binder is exposed as an IAccountAccessor through the
 * Stub's asInterface, and equality compares only the resolution and that wrapped accessor.
 */
package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConnectionInfo extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR;
    private final int versionCode;
    private IBinder binder;
    private ConnectionResult resolution;
    private boolean allowWrite;
    private boolean allowRead;

    ConnectionInfo(int versionCode, IBinder binder, ConnectionResult resolution, boolean allowWrite, boolean allowRead) {
        this.versionCode = versionCode;
        this.binder = binder;
        this.resolution = resolution;
        this.allowWrite = allowWrite;
        this.allowRead = allowRead;
    }

    public final IAccountAccessor getAccountAccessor() {
        return IAccountAccessor.Stub.asInterface(this.binder);
    }

    public final ConnectionResult getResolution() {
        return this.resolution;
    }

    /**
     * Writes the object header as two ints, a fixed marker and a zero length placeholder.
     * headerEnd keeps the position after them, so finishObjectHeader can back-fill the real length
     * once fields 1 to 5 are written. The field ids must stay in step with whatever the CREATOR
     * reads.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        // object header
        dest.writeInt(-45243);
        dest.writeInt(0);
        int headerEnd = dest.dataPosition();
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeIBinder(dest, 2, this.binder, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.resolution, flags, false);
        SafeParcelWriter.writeBoolean(dest, 4, this.allowWrite);
        SafeParcelWriter.writeBoolean(dest, 5, this.allowRead);
        SafeParcelWriter.finishObjectHeader(dest, headerEnd);
    }

    /**
     * versionCode, allowWrite and allowRead are not compared, so two infos that differ only in
     * those values are equal.
     */
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return result;
        } else if (!(other instanceof ConnectionInfo)) {
            return false;
        } else {
            ConnectionInfo that = (ConnectionInfo) other;
            if (this.resolution.equals(that.resolution) && IAccountAccessor.Stub.asInterface(this.binder).equals(IAccountAccessor.Stub.asInterface(that.binder))) {
                return result;
            } else {
                return false;
            }
        }
    }

    static {
        CREATOR = new ResolutionCreator();
    }
}
