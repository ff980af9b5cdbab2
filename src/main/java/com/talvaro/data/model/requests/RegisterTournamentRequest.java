/*
 * Tournament registration payload with a request type, a currency type and a tournament id, all
 * ints that default to 0.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterTournamentRequest extends BaseRequest {

    @SerializedName("req_type")
    @Expose
    public int reqType;

    @SerializedName("currency_type")
    @Expose
    public int currencyType;

    @SerializedName("tournament_id")
    @Expose
    public int tournamentId;
}
