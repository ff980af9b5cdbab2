/*
 * Rebuilds a ConnectionParams from a Parcel written in SafeParcelable form. Each field header's id
 * selects which local variable the value goes into. Ids with no case, including 9, are skipped, so
 * unknown fields do not break parsing. The collected values are then passed to the
 * ConnectionParams constructor in field-id order.
 */
package app.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionParamsCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      return new ConnectionParams[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // These are the defaults when a field is absent: 0 for the ints, false for enabled and null
      // for every object field.
      int clientVersion = 0;
      int serviceId = 0;
      int version = 0;
      String packageName = null;
      IBinder binder = null;
      Scope[] scopes = null;
      Bundle extras = null;
      Account account = null;
      Feature[] features = null;
      Feature[] apiFeatures = null;
      boolean enabled = false;

      // Fields may arrive in any order. Each header carries its own id and size, and each reader
      // advances the position past that field.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            version = SafeParcelReader.readInt(parcel, header);
            // continue and break have the same effect here, because nothing follows the switch
            // inside the loop.
            continue;
         case 2:
            serviceId = SafeParcelReader.readInt(parcel, header);
            continue;
         case 3:
            clientVersion = SafeParcelReader.readInt(parcel, header);
            continue;
         case 4:
            packageName = SafeParcelReader.createString(parcel, header);
            continue;
         case 5:
            binder = SafeParcelReader.readIBinder(parcel, header);
            continue;
         case 6:
            scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
            continue;
         case 7:
            extras = SafeParcelReader.createBundle(parcel, header);
            continue;
         case 8:
            account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
            continue;
         // Ids 10 and 11 both read Feature arrays, into separate variables.
         case 10:
            features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
            continue;
         case 11:
            apiFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
            continue;
         case 12:
            enabled = SafeParcelReader.readBoolean(parcel, header);
            continue;
         default:
            // An unrecognised id, such as 9 or 13, is passed over using the size in its header, so
            // later fields still line up.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // Arguments follow field ids 1 through 12 in order, not the order the locals were declared.
      // For example, clientVersion is declared first but read from field 3, so it goes third.
      return new ConnectionParams(version, serviceId, clientVersion, packageName, binder, scopes, extras, account, features, apiFeatures, enabled);
   }
}
