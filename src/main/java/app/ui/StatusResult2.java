/*
 * Wraps a single Status so it can be sent across a Parcel. writeToParcel stores it as field 1 of a
 * SafeParcelWriter object, and CREATOR supplies the reading side that FusedLocationCallbackStub
 * uses.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.api.Status;

public final class StatusResult2 extends ParcelableBase implements StatusHolder {

    private static final StatusResult2 EMPTY = new StatusResult2(Status.RESULT_SUCCESS);

    private final Status status;

    public static final Parcelable.Creator<StatusResult2> CREATOR = new
            StatusCreator();

    public StatusResult2(Status status) {

        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {

        // The position returned here must be passed to finishObjectHeader, which writes the
        // object's length back into the header.
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, getStatus(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }

    @Override
    public final Status getStatus() {

        return this.status;
    }

}
