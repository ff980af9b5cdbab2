/*
 * Install report payload with device identifiers, model, OS, language and integer flags. The int
 * fields default to 0, so they are always sent, unlike String fields left null.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request to post install data.
 */
public class InstallRequest extends BaseRequest {

    @SerializedName("aid")
    @Expose
    public String aid;
    @SerializedName("gaid")
    @Expose
    public String gaid;
    @SerializedName("imei")
    @Expose
    public String imei;
    @SerializedName("model")
    @Expose
    public String model;
    @SerializedName("os")
    @Expose
    public String os;
    @SerializedName("ver")
    @Expose
    public int ver;
    @SerializedName("tempr")
    @Expose
    public int tempr;
    @SerializedName("lang")
    @Expose
    public String lang;
    @SerializedName("rooted")
    @Expose
    public int rooted;
    @SerializedName("emul")
    @Expose
    public int emul;
}
