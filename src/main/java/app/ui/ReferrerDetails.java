/*
 * Carries install referrer data and writes it into a SafeParcel, one numbered field per member.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ReferrerDetails extends ParcelableBase {
	/**
	 * Rebuilds instances from parcels written by writeToParcel.
	 */
	public static final Parcelable.Creator<ReferrerDetails> CREATOR = new ReferrerDetailsCreator();

	public String referrerUrl;
	public String installPackage;
	public UserAttributeParcel referrerClick;
	public long clickTimestamp;
	public boolean primary;
	public String installVersion;
	public ReferrerInfo appInstallInfo;
	public long installTimestamp;
	public ReferrerInfo googlePlayInfo;
	public long installTimeMs;
	public ReferrerInfo playStoreInfo;

	ReferrerDetails(ReferrerDetails other) {
		// Throws on a null source. The copy that follows is shallow: the parcel and info objects
		// stay shared with the source.
		Preconditions.checkNotNull(other);
		this.referrerUrl = other.referrerUrl;
		this.installPackage = other.installPackage;
		this.referrerClick = other.referrerClick;
		this.clickTimestamp = other.clickTimestamp;
		this.primary = other.primary;
		this.installVersion = other.installVersion;
		this.appInstallInfo = other.appInstallInfo;
		this.installTimestamp = other.installTimestamp;
		this.googlePlayInfo = other.googlePlayInfo;
		this.installTimeMs = other.installTimeMs;
		this.playStoreInfo = other.playStoreInfo;
	}

	ReferrerDetails(String referrerUrl, String installPackage, UserAttributeParcel referrerClick, long clickTimestamp, boolean primary, String installVersion, ReferrerInfo appInstallInfo, long installTimestamp, ReferrerInfo googlePlayInfo, long installTimeMs, ReferrerInfo playStoreInfo) {
		this.referrerUrl = referrerUrl;
		this.installPackage = installPackage;
		this.referrerClick = referrerClick;
		this.clickTimestamp = clickTimestamp;
		this.primary = primary;
		this.installVersion = installVersion;
		this.appInstallInfo = appInstallInfo;
		this.installTimestamp = installTimestamp;
		this.googlePlayInfo = googlePlayInfo;
		this.installTimeMs = installTimeMs;
		this.playStoreInfo = playStoreInfo;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The header position is later patched by finishObjectHeader with the total field length.
		// Both calls must bracket all writes.
		int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
		// Field ids 2 to 12 define the parcel layout, so changing an id or its type breaks parcels
		// already written. With writeNull false, a null string or parcelable is left out of the
		// parcel entirely.
		SafeParcelWriter.writeString(parcel, 2, this.referrerUrl, false);
		SafeParcelWriter.writeString(parcel, 3, this.installPackage, false);
		SafeParcelWriter.writeParcelable(parcel, 4, this.referrerClick, flags, false);
		SafeParcelWriter.writeLong(parcel, 5, this.clickTimestamp);
		SafeParcelWriter.writeBoolean(parcel, 6, this.primary);
		SafeParcelWriter.writeString(parcel, 7, this.installVersion, false);
		SafeParcelWriter.writeParcelable(parcel, 8, this.appInstallInfo, flags, false);
		SafeParcelWriter.writeLong(parcel, 9, this.installTimestamp);
		SafeParcelWriter.writeParcelable(parcel, 10, this.googlePlayInfo, flags, false);
		SafeParcelWriter.writeLong(parcel, 11, this.installTimeMs);
		SafeParcelWriter.writeParcelable(parcel, 12, this.playStoreInfo, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}
