/*
 * Reply wrapping one UserProfile under "profile"; it stays null when the key is absent.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileInfoResponse extends BaseResponse {

    @SerializedName("profile")
    @Expose
    public UserProfile profile;
}
