/*
 * Base Gson payload; every request subclass inherits the req_name field that names the call.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseRequest {

    @SerializedName("req_name")
    @Expose
    public String reqName;
}
