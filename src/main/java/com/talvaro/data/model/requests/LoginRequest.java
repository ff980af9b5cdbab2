/*
 * Login payload with mobile or email, a temporary id, device ids, the version as text, and a list
 * of integers sent as blk_pkgs.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginRequest extends BaseRequest {

    @SerializedName("mobile")
    @Expose
    public String mobile;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("temp_id")
    @Expose
    public String tempId;

    @SerializedName("aid")
    @Expose
    public String aid;

    @SerializedName("gaid")
    @Expose
    public String gaid;

    @SerializedName("ver")
    @Expose
    public String ver;

    @SerializedName("blk_pkgs")
    @Expose
    public List<Integer> blk_pkgs;
}
