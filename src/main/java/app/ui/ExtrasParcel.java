/*
 * Holds a Bundle and a Feature array and writes them into a Parcel in SafeParcel layout, with the
 * bundle as field 1 and the array as field 2 inside one object header; CREATOR reads it back.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ExtrasParcel extends ParcelableBase {
  public static final Parcelable.Creator<ExtrasParcel> CREATOR = new BundleArrayCreator();
  Bundle extras;
  Feature[] items;

  ExtrasParcel(Bundle bundle, Feature[] features) {
    this.extras = bundle;
    this.items = features;
  }

  public ExtrasParcel() {}

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned header position must be handed to finishObjectHeader so the object's total
    // length can be filled in afterwards.
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
    // Flags pass on to each element's own writeToParcel.
    SafeParcelWriter.writeTypedArray(parcel, 2, this.items, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }
}
