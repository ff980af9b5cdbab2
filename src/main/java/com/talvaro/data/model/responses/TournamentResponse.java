/*
 * Groups the tournaments from a list reply into coin, cash and new-user lists.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TournamentResponse extends BaseResponse {

  @Expose
  @SerializedName("coin_tournament_list")
  public List<Tournament> coinTournamentList;
  @Expose
  @SerializedName("cash_tournament_list")
  public List<Tournament> cashTournamentList;
  @Expose
  @SerializedName("new_user_tournament")
  public List<Tournament> newUserTournamentList;

  /**
   * Only the coin and cash lists start empty; newUserTournamentList stays null when the reply
   * lacks that key.
   */
  public TournamentResponse() {
    coinTournamentList = new ArrayList<>();
    cashTournamentList = new ArrayList<>();
  }
}
