package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemScratchRequest extends BaseRequest {

    @SerializedName("user_id")
    @Expose
    public int user_id;

    @SerializedName("card_id")
    @Expose
    public int card_id;
}
