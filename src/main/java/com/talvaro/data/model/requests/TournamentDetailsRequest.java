/*
 * Payload naming a game and a tournament; both ids are boxed, so either one can stay null and be
 * left out.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TournamentDetailsRequest extends BaseRequest {

    @SerializedName("game_id")
    @Expose
    public Integer gid;

    @SerializedName("tournament_id")
    @Expose
    public Integer tid;
}
