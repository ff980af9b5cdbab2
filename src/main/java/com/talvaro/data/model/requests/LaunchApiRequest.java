/*
 * Launch payload with user name, device identifiers and integer flags, all sent under short JSON
 * keys.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LaunchApiRequest extends BaseRequest {
    @SerializedName("u_name")
    @Expose
    public String uName;
    @SerializedName("aid")
    @Expose
    public String aid;
    @SerializedName("gaid")
    @Expose
    public String gaid;
    @SerializedName("imei")
    @Expose
    public String imei;
    @SerializedName("tempr")
    @Expose
    public int tempr;
    @SerializedName("rooted")
    @Expose
    public int rooted;
    @SerializedName("emul")
    @Expose
    public int emul;
    /**
     * launchType is a boxed Integer, so unlike the int flags it is left out of the JSON while it
     * is null.
     */
    @SerializedName("launch_type")
    @Expose
    public Integer launchType;
}
