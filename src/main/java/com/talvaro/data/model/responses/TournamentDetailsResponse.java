/*
 * Wraps a tournament detail reply: the tournament, its game and the prize bands by rank range.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TournamentDetailsResponse extends BaseResponse {
  @Expose
  @SerializedName("tour_data")
  public Tournament tourData;
  @Expose
  @SerializedName("game_data")
  public GamesResponse.Game gameData;
  @Expose
  @SerializedName("ranks_details")
  public List<RanksDetail> ranksDetails;

  /**
   * Starts ranksDetails empty so it is non-null when the reply omits the key; an explicit JSON
   * null still sets it to null.
   */
  public TournamentDetailsResponse() {
    ranksDetails = new ArrayList<>();
  }

  /**
   * One prize band for the rank range minRank to maxRank, with its prize and currency code.
   */
  public class RanksDetail {
    @Expose
    @SerializedName("min_rank")
    public int minRank;
    @Expose
    @SerializedName("max_rank")
    public int maxRank;
    @Expose
    @SerializedName("prize_money")
    public String prizeMoney;
    @Expose
    @SerializedName("currency")
    public int currency;
  }

}
