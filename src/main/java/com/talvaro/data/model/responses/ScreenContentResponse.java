/*
 * Reply with a screen text and a boxed id that stays null, not 0, when missing.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenContentResponse extends BaseResponse {

    @SerializedName("screen_text")
    @Expose
    public String screenText;

    @SerializedName("id")
    @Expose
    public Integer id;

}
