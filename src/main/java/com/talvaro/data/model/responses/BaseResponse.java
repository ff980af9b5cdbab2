/*
 * Base that the reply models here extend: error text and code, two image prefixes and a status.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @Expose
    @SerializedName("error_desc")
    public String errorDesc;
    @Expose
    @SerializedName("error_code")
    public String errorCode;
    @Expose
    @SerializedName("game_image_prefix")
    public String gameImagePrefix = null;
    @Expose
    @SerializedName("profile_image_prefix")
    public String profImagePrefix = null;
    public int status;

}
