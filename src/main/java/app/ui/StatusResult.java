package app.ui;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.installreferrer.api.InstallReferrerClientImpl$1;
import com.google.android.gms.common.api.Status;

/**
 * Parcelable status. Only errorCode decides which Status getStatus returns.
 */
public final class StatusResult extends ParcelableBase implements StatusHolder
{
    public static final Parcelable.Creator<StatusResult> CREATOR;
    private final int resultCode;
    private int errorCode;
    private Intent resolutionIntent;
    
    /**
     * Goes through the private constructor, which always yields resultCode 2, errorCode 0 and no
     * intent, whatever arguments it gets.
     */
    public StatusResult() {
        this(0, null);
    }
    
    StatusResult(final int resultCode, final int errorCode, final Intent resolutionIntent) {
        this.resultCode = resultCode;
        this.errorCode = errorCode;
        this.resolutionIntent = resolutionIntent;
    }
    
    private StatusResult(final int code, Intent intent) {
        this(2, 0, null);
    }

	@Override
    public final Status getStatus() {
        // Zero errorCode maps to one fixed Status and any other value to the second. resultCode
        // and the intent are not consulted.
        return (this.errorCode == 0) ? Status.ˋ : Status.ॱ;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, int flags) {
        int headerPosition = InstallReferrerClientImpl$1.ˊ(parcel);
        // Ids 1 to 3 must match the cases in StatusResultCreator.createFromParcel.
        InstallReferrerClientImpl$1.ॱ(parcel, 1, this.resultCode);
        InstallReferrerClientImpl$1.ॱ(parcel, 2, this.errorCode);
        InstallReferrerClientImpl$1.ˊ(parcel, 3, this.resolutionIntent, flags, false);
        InstallReferrerClientImpl$1.ˋ(parcel, headerPosition);
    }
    
    static {
        CREATOR = (Parcelable.Creator)new StatusResultCreator();
    }
}
