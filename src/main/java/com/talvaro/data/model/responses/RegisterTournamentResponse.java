/*
 * Reply giving fees, currency type, wallet balance, amount needed and remaining balance as
 * nullable Integers. It is Parcelable, so Android can pass it between components. Each Integer is
 * parcelled as a presence byte followed, only when present, by its int, and reading must follow
 * the same five-field order.
 */
package com.talvaro.data.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterTournamentResponse extends BaseResponse implements Parcelable {

    @SerializedName("fees")
    @Expose
    public Integer fees;
    @SerializedName("currency_type")
    @Expose
    public Integer currencyType;
    @SerializedName("wallet_balance")
    @Expose
    public Integer walletBalance;
    @SerializedName("amount_needed")
    @Expose
    public Integer amountNeeded;
    @SerializedName("remaining_balance")
    @Expose
    public Integer remainingBalance;

    /**
     * The only constructor; it mirrors writeToParcel. A byte of 0 means the field was null and no
     * int follows. For example, fees 50 with currencyType null are written as 1, 50, 0, followed
     * by walletBalance's byte. Inherited BaseResponse fields are not parcelled and arrive null or
     * 0.
     */
    protected RegisterTournamentResponse(Parcel in) {
        if (in.readByte() == 0) {
            fees = null;
        } else {
            fees = in.readInt();
        }
        if (in.readByte() == 0) {
            currencyType = null;
        } else {
            currencyType = in.readInt();
        }
        if (in.readByte() == 0) {
            walletBalance = null;
        } else {
            walletBalance = in.readInt();
        }
        if (in.readByte() == 0) {
            amountNeeded = null;
        } else {
            amountNeeded = in.readInt();
        }
        if (in.readByte() == 0) {
            remainingBalance = null;
        } else {
            remainingBalance = in.readInt();
        }
    }

    public static final Creator<RegisterTournamentResponse> CREATOR = new Creator<RegisterTournamentResponse>() {
        @Override
        public RegisterTournamentResponse createFromParcel(Parcel in) {
            return new RegisterTournamentResponse(in);
        }

        @Override
        public RegisterTournamentResponse[] newArray(int size) {
            return new RegisterTournamentResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for null. Writing the int alone would throw NullPointerException on unboxing,
        // and the reader could not tell null from a value.
        if (fees == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fees);
        }
        if (currencyType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(currencyType);
        }
        if (walletBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(walletBalance);
        }
        if (amountNeeded == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amountNeeded);
        }
        if (remainingBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remainingBalance);
        }
    }
}
