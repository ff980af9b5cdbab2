package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a ConnectionInfo from a SafeParcel, with the field ids ConnectionInfo.writeToParcel
 * uses. Unknown fields are skipped.
 */
public final class ResolutionCreator implements Parcelable.Creator<ConnectionInfo> {
    @Override
    public final ConnectionInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        IBinder binder = null;
        ConnectionResult resolution = null;
        boolean allowWrite = false;
        boolean allowRead = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    resolution = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 4:
                    allowWrite = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    allowRead = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionInfo(versionCode, binder, resolution, allowWrite, allowRead);
    }

    @Override
    public final ConnectionInfo[] newArray(int size) {
        return new ConnectionInfo[size];
    }
}
