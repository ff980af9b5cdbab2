/*
 * Gives every subclass a describeContents of 0, which it cannot override because the method is
 * final.
 */
package app.ui;

import android.os.Parcelable;

public abstract class ParcelableBase implements LegacyState, Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
