/*
 * Reply giving a card id, a win value string and a list of other_cards strings.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScratchCardDetailsResponse extends BaseResponse {

    /**
     * A missing key leaves card_id at 0.
     */
    @SerializedName("card_id")
    @Expose
    public int card_id;

    @SerializedName("win_value")
    @Expose
    public String win_value;

    @SerializedName("other_cards")
    @Expose
    public List<String> other_cards;

}
