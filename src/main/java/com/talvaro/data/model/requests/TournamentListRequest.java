/*
 * Payload listing tournaments for one game, whose id is sent as a string.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TournamentListRequest extends BaseRequest {
    @SerializedName("game_id")
    @Expose
    public String gameID;
}
