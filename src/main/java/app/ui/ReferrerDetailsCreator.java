package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a ReferrerDetails from a SafeParcel, with the field ids ReferrerDetails.writeToParcel
 * uses. The ReferrerInfo fields 8, 10 and 12 are skipped like unknown ones: no ReferrerInfo in the
 * app can be rebuilt, so they stay null.
 */
public final class ReferrerDetailsCreator implements Parcelable.Creator<ReferrerDetails> {
    @Override
    public final ReferrerDetails createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String referrerUrl = null;
        String installPackage = null;
        UserAttributeParcel referrerClick = null;
        long clickTimestamp = 0L;
        boolean primary = false;
        String installVersion = null;
        long installTimestamp = 0L;
        long installTimeMs = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    referrerUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    installPackage = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    referrerClick = SafeParcelReader.createParcelable(parcel, header, UserAttributeParcel.CREATOR);
                    break;
                case 5:
                    clickTimestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    primary = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    installVersion = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    installTimestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 11:
                    installTimeMs = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ReferrerDetails(referrerUrl, installPackage, referrerClick, clickTimestamp, primary, installVersion,
                null, installTimestamp, null, installTimeMs, null);
    }

    @Override
    public final ReferrerDetails[] newArray(int size) {
        return new ReferrerDetails[size];
    }
}
