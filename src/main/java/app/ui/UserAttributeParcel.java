/*
 * Parcelable user attribute made of a name, a timestamp, an origin and a value stored as a Long,
 * Double or String. Values built in code carry schema version 2, while the field-wise constructor
 * also accepts version 1 data and widens its float into doubleValue. writeToParcel writes each
 * field under a fixed numeric id.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class UserAttributeParcel extends ParcelableBase {

    public static final Parcelable.Creator<UserAttributeParcel> CREATOR =
            new UserAttributeCreator();
    /**
     * Written as field 1 and decides, in the field-wise constructor, whether a float is widened.
     */
    private final int schemaVersion; // NOPMD
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    /**
     * Always null; it is kept only so field 5 keeps its place.
     */
    private final Float floatValue; // NOPMD
    public final String stringValue;
    public final Double doubleValue;

    UserAttributeParcel(final UserAttributeBuilder builder) {
        this(builder.name, builder.timestamp, builder.value, builder.origin);
    }

    /**
     * Sets exactly one of the typed value fields, or none when value is null.
     */
    UserAttributeParcel(final String name, final long timestamp, final Object value,
            final String origin) {
        // An empty or null name throws here, before any field is assigned.
        Preconditions.checkNotEmpty(name);

        this.schemaVersion = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.floatValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.floatValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.floatValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.floatValue = null;
            this.stringValue = null;
        } else {
            // Boxed Integer or Float values land here, so 5 must be passed as 5L and 1.5f as 1.5.
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    /**
     * Takes the fields as they come, with no check on name, so more than one typed value may be
     * non-null.
     */
    UserAttributeParcel(final int schemaVersion, final String name, final long timestamp,
            final Long longValue, final Float floatValue, final String stringValue,
            final String origin, final Double doubleValue) {
        this.schemaVersion = schemaVersion;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = null;
        // In schema 1 the float is widened, so 0.1f becomes 0.10000000149011612 and null stays
        // null; later versions ignore floatValue and keep doubleValue.
        if (schemaVersion == 1) {
            this.doubleValue = floatValue != null ? (double) floatValue : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * Checks long first, then double, then string, so if more than one is set, the long wins.
     */
    public final Object getValue() {
        if (longValue != null) {
            return longValue;
        } else if (doubleValue != null) {
            return doubleValue;
        } else if (stringValue != null) {
            return stringValue;
        } else {
            return null;
        }
    }

    /**
     * With writeNullIfNull false, null fields are left out of the parcel, so field 5 is never
     * written.
     */
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, schemaVersion);
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeLong(parcel, 3, timestamp);
        SafeParcelWriter.writeLongObject(parcel, 4, longValue, false);
        SafeParcelWriter.writeFloatObject(parcel, 5, (Float) null, false);
        SafeParcelWriter.writeString(parcel, 6, stringValue, false);
        SafeParcelWriter.writeString(parcel, 7, origin, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, doubleValue, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
