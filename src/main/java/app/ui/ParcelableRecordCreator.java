/*
 * Builds a Feature from a SafeParcelReader-encoded parcel. Fields are read by id until the
 * object's recorded end, and any field left absent keeps its default.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableRecordCreator
        implements Parcelable.Creator<Feature> {

    @Override
    public final Feature[] newArray(int Length) {

        return new Feature[Length];
    }

    /**
     * Reads a record from the given parcel, skipping unknown fields.
     *
     * @param Parcel the given parcel
     * @return the new record
     */
    @Override
    public final Feature createFromParcel(Parcel Parcel) {

        // Stays -1 when field 3 is absent; the string stays null and the int stays 0 likewise.
        long longVersionCode = -1L;
        // validateObjectHeader returns the position where the object's data ends, so the loop
        // reads fields until that point.
        int begin = SafeParcelReader.validateObjectHeader(Parcel);
        int intVersionName = 0;
        String stringValue = null;
        while (Parcel.dataPosition() < begin) {
            // Each header holds a field id and size; the size lets unknown fields be skipped.
            int markedByte = SafeParcelReader.readHeader(Parcel);
            switch (SafeParcelReader.getFieldId(markedByte)) {
                case 1:
                    stringValue = SafeParcelReader.createString(Parcel, markedByte);
                    break;
                case 2:
                    intVersionName = SafeParcelReader.readInt(Parcel, markedByte);
                    break;
                case 3:
                    longVersionCode = SafeParcelReader.readLong(Parcel, markedByte);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(Parcel, markedByte);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(Parcel, begin);
        return new Feature(stringValue, intVersionName, longVersionCode);
    }
}
