/*
 * Winners payload with a request type, a game id and a page offset; all are ints, so 0 is sent
 * when a field is unset.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinnersRequest extends BaseRequest {

    @Expose
    @SerializedName("req_type")
    public int reqType;
    @Expose
    @SerializedName("game_id")
    public int gameId;
    @Expose
    @SerializedName("page_offset")
    public int pageOffset;
}
