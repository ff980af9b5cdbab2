/*
 * Wraps a result code, an error code and an optional resolution Intent. It maps them to a Google
 * Play services Status and parcels them through StatusResultCreator.
 */
package app.ui;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelableBase implements StatusHolder
{
    public static final Parcelable.Creator<StatusResult> CREATOR;
    private final int resultCode;
    private int errorCode;
    private Intent resolutionIntent;
    
    public StatusResult() {
        // Through the private constructor, this produces resultCode 2, errorCode 0 and no intent.
        this(0, null);
    }
    
    StatusResult(final int resultCode, final int errorCode, final Intent resolutionIntent) {
        this.resultCode = resultCode;
        this.errorCode = errorCode;
        this.resolutionIntent = resolutionIntent;
    }
    
    private StatusResult(final int code, Intent intent) {
        // The code and intent arguments are not used, so every call yields (2, 0, null).
        this(2, 0, null);
    }

	@Override
    public final Status getStatus() {
        // Only the error code decides the outcome. errorCode 0 gives RESULT_SUCCESS, and any other
        // value, such as 7, gives RESULT_CANCELED whatever resultCode holds.
        return (this.errorCode == 0) ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 3 must match the cases StatusResultCreator reads. A null intent is omitted, and
        // the reader then leaves it null.
        SafeParcelWriter.writeInt(parcel, 1, this.resultCode);
        SafeParcelWriter.writeInt(parcel, 2, this.errorCode);
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolutionIntent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
    
    static {
        CREATOR = (Parcelable.Creator)new StatusResultCreator();
    }
}
