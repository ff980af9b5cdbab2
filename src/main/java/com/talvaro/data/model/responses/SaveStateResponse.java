/*
 * Reply with a popup text and a state string, both null when their keys are absent.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveStateResponse extends BaseResponse {

    @SerializedName("popup")
    @Expose
    public String popup;
    @SerializedName("state")
    @Expose
    public String state;

}
