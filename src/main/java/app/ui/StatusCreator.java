/*
 * Rebuilds a StatusResult2 from a SafeParcelable-format parcel. It reads field headers until the
 * object's end position, keeps field 1 as a Status and skips unknown fields. Finally it checks
 * that reading stopped exactly at that end.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {


    @Override
    public final Object[] newArray(int size) {
        // Arrays are typed as StatusResult2 to match the objects createFromParcel returns.
        return new StatusResult2[size];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        Status status = null;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // If field 1 never appears, status stays null and StatusResult2 is built with null.
        return new StatusResult2(status);
    }
}
