/*
 * Holds one tournament entry decoded by Gson from server JSON, and lets it travel between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order. hasRecentWinner, winner and isTypeAnimation are not parceled, so after a
 * round trip they are back to false and null. canPlayTournament and isTournamentFull derive UI
 * state from the opted flag, leftTimeStart and the two user counts.
 */
package com.talvaro.data.model.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tournament implements Parcelable {
  /**
   * Android looks up CREATOR to rebuild instances; it hands each Parcel to the protected
   * constructor.
   */
  public static final Parcelable.Creator<Tournament> CREATOR = new Parcelable.Creator<Tournament>() {
    @Override
    public Tournament createFromParcel(Parcel source) {
      return new Tournament(source);
    }

    @Override
    public Tournament[] newArray(int size) {
      return new Tournament[size];
    }
  };
  @SerializedName("reward_wallet_limit")
  public int rewardWalletLimit = -1;
  @Expose
  @SerializedName("tournament_id")
  public int id;
  @Expose
  @SerializedName("game_id")
  public int gameId;
  @Expose
  @SerializedName("name")
  public String name;
  @Expose
  @SerializedName("users")
  public String users;
  @Expose
  @SerializedName("prize_money")
  public String prizeMoney;
  @Expose
  @SerializedName("entry_fee")
  public String entryFee;
  @Expose
  @SerializedName("entry_fee_type")
  public int entryFeeType;
  @Expose
  @SerializedName("status")
  public int status;
  public boolean hasRecentWinner;
  public WinnersResponse.Winner winner;
  @Expose
  @SerializedName("start_time")
  public long startTime;
  @Expose
  @SerializedName("end_time")
  public long endTime;
  @Expose
  @SerializedName("left_time")
  public long leftTime;
  @Expose
  @SerializedName("left_time_start")
  public long leftTimeStart;
  @Expose
  @SerializedName("active_users")
  public String activeUsers;
  @Expose
  @SerializedName("opted")
  public boolean opted;
  @Expose
  @SerializedName("percent_text")
  public String percent_text;
  @SerializedName("score_flag")
  public int scoreFlag;
  /**
   * Defaults to 2 for Gson-built objects, since the field has no JSON mapping; the Parcel
   * constructor overwrites it.
   */
  public int type = 2;
  public boolean isTypeAnimation;
  public GamesResponse.Game game;

  public Tournament() {
  }

  /**
   * Reads in exactly the order writeToParcel writes. A new field must go at the same position in
   * both methods, or every later value lands in the wrong field.
   */
  protected Tournament(Parcel in) {
    this.id = in.readInt();
    this.gameId = in.readInt();
    this.name = in.readString();
    this.users = in.readString();
    this.prizeMoney = in.readString();
    this.entryFee = in.readString();
    this.entryFeeType = in.readInt();
    this.status = in.readInt();
    this.startTime = in.readLong();
    this.endTime = in.readLong();
    this.leftTime = in.readLong();
    this.leftTimeStart = in.readLong();
    this.activeUsers = in.readString();
    // opted travels as one byte, and any nonzero byte reads back as true.
    this.opted = in.readByte() != 0;
    this.percent_text = in.readString();
    this.scoreFlag = in.readInt();
    this.type = in.readInt();
    this.game = in.readParcelable(GamesResponse.Game.class.getClassLoader());
    this.rewardWalletLimit = in.readInt();
  }

  /**
   * True only for scoreFlag 1; any other value, including the default 0, gives false.
   */
  public boolean isHighScore() {
    return scoreFlag == 1;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeInt(this.gameId);
    dest.writeString(this.name);
    dest.writeString(this.users);
    dest.writeString(this.prizeMoney);
    dest.writeString(this.entryFee);
    dest.writeInt(this.entryFeeType);
    dest.writeInt(this.status);
    dest.writeLong(this.startTime);
    dest.writeLong(this.endTime);
    dest.writeLong(this.leftTime);
    dest.writeLong(this.leftTimeStart);
    dest.writeString(this.activeUsers);
    dest.writeByte(this.opted ? (byte) 1 : (byte) 0);
    dest.writeString(this.percent_text);
    dest.writeInt(this.scoreFlag);
    dest.writeInt(this.type);
    dest.writeParcelable(this.game, flags);
    dest.writeInt(this.rewardWalletLimit);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * True only after opting in and once leftTimeStart has dropped to zero or below; opted with
   * leftTimeStart 120 gives false.
   */
  public boolean canPlayTournament() {
    return opted && leftTimeStart <= 0;
  }

  /**
   * Compares the two counts as text, ignoring case: activeUsers "50" with users "50" is full, "49"
   * is not, and "050" against "50" is not. An opted-in user never sees the tournament as full, and
   * null or empty activeUsers gives false.
   */
  public boolean isTournamentFull() {
    return !opted && !TextUtils.isEmpty(activeUsers) && activeUsers.equalsIgnoreCase(users);
  }
}
