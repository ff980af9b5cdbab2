/*
 * Payload reporting one game session: the score as text, the entry and score types, the time
 * spent, the tournament, user and game ids, and the mobile number.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GamingApiRequest extends BaseRequest {

    @SerializedName("score")
    @Expose
    public String score;

    @SerializedName("entry_type")
    @Expose
    public int entryType;

    @SerializedName("scr_type")
    @Expose
    public int scrType;

    /**
     * The Java name timeSpent differs from the JSON key gametime.
     */
    @SerializedName("gametime")
    @Expose
    public long timeSpent;

    @SerializedName("tournament_id")
    @Expose
    public int tournamentId;

    @SerializedName("mobile")
    @Expose
    public String mob;

    @SerializedName("user_id")
    @Expose
    public String userId;

    @SerializedName("game_id")
    @Expose
    public int gameId;
}
