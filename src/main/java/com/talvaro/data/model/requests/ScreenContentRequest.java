/*
 * Payload asking for screen content by id; the id is a double, so an id of 5 is written as 5.0.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenContentRequest extends BaseRequest {
    @SerializedName("id")
    @Expose
    public double id;
}
