/*
 * Leaderboard reply: the caller's own cash total and a list of winners, each with a picture,
 * display text and cash total. winnersList stays null when the key is missing.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinnersResponse extends BaseResponse {

  @Expose
  @SerializedName("you")
  public You you;
  @Expose
  @SerializedName("winners_list")
  public List<Winner> winnersList = null;

  public class Winner {
    @Expose
    @SerializedName("profile_img")
    public String profilePic;
    @Expose
    @SerializedName("display_text")
    public String displayText;
    @Expose
    @SerializedName("total_cash")
    public String totalCash;

  }

  /**
   * Here total_cash maps to an int, whereas Winner keeps the same key as a String.
   */
  public class You {
    @Expose
    @SerializedName("total_cash")
    public int amount;

  }
}
