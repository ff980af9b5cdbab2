package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a ServiceStatus from a SafeParcel: field 1 is the status code, field 2 the message.
 * Unknown fields are skipped.
 */
public final class SafeParcelableCreator implements Parcelable.Creator<ServiceStatus> {
    @Override
    public final ServiceStatus createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ServiceStatus(statusCode, message);
    }

    @Override
    public final ServiceStatus[] newArray(int size) {
        return new ServiceStatus[size];
    }
}
