/*
 * Transfer payload holding the recipient's mobile number and UPI id and name, and an integer
 * amount. It also carries device identifiers and integer flags, a transfer type, a state, and a
 * list of integers under blk_pkgs. The int fields are always sent, even when left at 0.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferAmountRequest extends BaseRequest {

    @Expose
    @SerializedName("mobileNo")
    public String mobileNo;

    @Expose
    @SerializedName("upiId")
    public String upiId;

    @Expose
    @SerializedName("upiName")
    public String upiName;

    @Expose
    @SerializedName("amount")
    public int amount;

    @Expose
    @SerializedName("imei")
    public String imei;

    @Expose
    @SerializedName("tempr")
    public int tempr;

    @Expose
    @SerializedName("rooted")
    public int rooted;

    @Expose
    @SerializedName("emul")
    public int emul;

    @Expose
    @SerializedName("bypass")
    public int bypass;

    @Expose
    @SerializedName("transferType")
    public String transferType;

    /**
     * The JSON key State is capitalized, unlike every other key in this payload.
     */
    @Expose
    @SerializedName("State")
    public String state;

    @Expose
    @SerializedName("blk_pkgs")
    public List<Integer> blk_pkgs;
}
