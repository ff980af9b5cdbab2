/*
 * Rebuilds a StatusResult3 from a SafeParcel. It reads field headers until the object's end
 * offset, keeps field 1 as the int and skips unknown fields. It then checks that reading stopped
 * exactly at the end. If field 1 is absent the value stays 0; if it repeats, the last one read
 * wins.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult3(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatusResult3[i];
    }
}
