package app.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.installreferrer.api.InstallReferrerClientImpl$1;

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
    // The value returned here has to be handed to the closing call after both fields are written.
    int i = InstallReferrerClientImpl$1.ˊ(parcel);
    // Field numbers 1 and 2 are fixed, so reading must use the same numbers.
    InstallReferrerClientImpl$1.ˏ(parcel, 1, this.extras, false);
    InstallReferrerClientImpl$1.ˎ(parcel, 2, this.items, flags, false);
    InstallReferrerClientImpl$1.ˋ(parcel, i);
  }
}
