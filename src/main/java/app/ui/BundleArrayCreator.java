/*
 * Rebuilds an ExtrasParcel from a Parcel written in SafeParcelable form. Field 1 becomes the
 * extras Bundle and field 2 a Feature array, and any other field id is skipped. A field that never
 * appears stays null.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleArrayCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      return new ExtrasParcel[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      Bundle extras = null;
      Feature[] features = null;

      // end comes from the object header, so the loop reads only this object's fields even when
      // more data follows in the parcel.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            extras = SafeParcelReader.createBundle(parcel, header);
            break;
         case 2:
            features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Confirms the reader stopped exactly at end before the object is built.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ExtrasParcel(extras, features);
   }
}
