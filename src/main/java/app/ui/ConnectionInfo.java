package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.installreferrer.api.InstallReferrerClientImpl$1;

/**
 * Parcelable holding a binder, a resolution and two permission booleans.
 */
public final class ConnectionInfo extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR;
    private final int versionCode;
    private IBinder binder;
    private ConnectionResolution resolution;
    private boolean allowWrite;
    private boolean allowRead;

    ConnectionInfo(int versionCode, IBinder binder, ConnectionResolution resolution, boolean allowWrite, boolean allowRead) {
        this.versionCode = versionCode;
        this.binder = binder;
        this.resolution = resolution;
        this.allowWrite = allowWrite;
        this.allowRead = allowRead;
    }

    public final IAccountAccessor getAccountAccessor() {
        // Wraps the stored binder on each call.
        return IAccountAccessor.Stub.asInterface(this.binder);
    }

    public final ConnectionResolution getResolution() {
        return this.resolution;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // object header
        dest.writeInt(-45243);
        dest.writeInt(0);
        // headerEnd is taken after the two header ints. Fields 1 to 5 follow, in the order the
        // numbers give.
        int headerEnd = dest.dataPosition();
        InstallReferrerClientImpl$1.ॱ(dest, 1, this.versionCode);
        InstallReferrerClientImpl$1.ˏ(dest, 2, this.binder, false);
        InstallReferrerClientImpl$1.ˊ(dest, 3, this.resolution, flags, false);
        InstallReferrerClientImpl$1.ˎ(dest, 4, this.allowWrite);
        InstallReferrerClientImpl$1.ˎ(dest, 5, this.allowRead);
        InstallReferrerClientImpl$1.ˋ(dest, headerEnd);
    }

    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return result;
        } else if (!(other instanceof ConnectionInfo)) {
            return false;
        } else {
            ConnectionInfo that = (ConnectionInfo) other;
            // Only resolution and accessor count. versionCode, allowWrite and allowRead are
            // ignored. A null resolution on this instance throws.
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
