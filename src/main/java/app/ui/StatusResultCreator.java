/*
 * Reads a StatusResult back from a SafeParcel. It walks each field header up to the end that the
 * object header recorded, and assigns fields by id.
 */
package app.ui;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(final int size) {
        return new StatusResult[size];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for fields missing from the parcel. For example, a parcel holding only field 2
        // = 3 yields resultCode 0, errorCode 3 and a null intent.
        int errorCode = 0;
        Intent intent = null;
        int resultCode = 0;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    // Unrecognized ids are skipped by their recorded length, so parcels carrying
                    // extra fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    resultCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    errorCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    continue;
                }
            }
        }
        // Throws if the reads did not land exactly on the recorded end, which catches a truncated
        // or misaligned parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(resultCode, errorCode, intent);
    }
}
