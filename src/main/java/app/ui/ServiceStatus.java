/*
 * Parcelable pair of a status code and an optional message, with value equality over both fields
 * and a code:message text form. writeToParcel stores the code as field 1 and the message as field
 * 2.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ServiceStatus extends ParcelableBase {
    public static final Parcelable.Creator<ServiceStatus> CREATOR = new SafeParcelableCreator();

    /**
     * Status code.
     */
    private final int statusCode;

    /**
     * Optional message.
     */
    @Nullable
    private final String message;

    public ServiceStatus(int statusCode, @Nullable String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public final int hashCode() {
        // Only the code is hashed; equal statuses always share a code, so this stays consistent
        // with equals.
        return statusCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj != null && obj instanceof ServiceStatus) {
                ServiceStatus serviceStatus = (ServiceStatus) obj;
                if (serviceStatus.statusCode == this.statusCode) {
                    String message = serviceStatus.message;
                    String message2 = this.message;
                    // Messages match when both are null or both are equal. For example, (7, null)
                    // equals (7, null) but not (7, "x").
                    if (message == message2 || (message != null && message.equals(message2))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        int i = statusCode;
        String str = message;
        // A null message prints as "null" through String.valueOf, and the extra 12 chars cover the
        // code digits and the colon. For example, (8, "Busy") gives "8:Busy".
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(str).length() + 12);
        stringBuilder.append(i);
        stringBuilder.append(":").append(str);
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int dataPosition = parcel.dataPosition();
        SafeParcelWriter.writeInt(parcel, 1, this.statusCode);
        SafeParcelWriter.writeString(parcel, 2, this.message, false);
        SafeParcelWriter.finishObjectHeader(parcel, dataPosition);
    }
}
