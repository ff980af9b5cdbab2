/*
 * Request payload for an earn-reward grid call. It carries a request type, a placement id, and a
 * profile update given as a numeric type plus a string value.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarnRewardGridRequest extends BaseRequest {
    @SerializedName("req_type")
    @Expose
    public int reqType;

    @SerializedName("placement_id")
    @Expose
    public int placementId;

    @SerializedName("profile_update_type")
    @Expose
    public int profileUpdateType;

    @SerializedName("profile_update_value")
    @Expose
    public String profileUpdateValue;

}
