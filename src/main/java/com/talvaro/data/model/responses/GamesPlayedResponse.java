/*
 * Reply holding a list of tournament rows read from the "my_trms" key. Each TournamentsPlayed row
 * carries game details, share URLs, fee, prize and winning amounts as strings, rank and score as
 * ints, and start, end and left time values as longs. Absent keys leave strings null and numbers
 * 0.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GamesPlayedResponse extends BaseResponse {

    @SerializedName("my_trms")
    @Expose
    public List<TournamentsPlayed> tournaments = null;

    public class TournamentsPlayed {

        @SerializedName("url")
        @Expose
        public String gameUrl;

        @SerializedName("score_share_url")
        @Expose
        public String scoreShareUrl ;

        @SerializedName("tournament_id")
        @Expose
        public int tournamentId;
        @SerializedName("game_name")
        @Expose
        public String gameName;
        @SerializedName("game_image")
        @Expose
        public String gameImage;
        /**
         * Prize, fee, count and winning values arrive as strings, so any arithmetic on them needs
         * parsing first.
         */
        @SerializedName("prize_money")
        @Expose
        public String prizeMoney;
        /**
         * A missing time key leaves 0 here, not null.
         */
        @SerializedName("end_time")
        @Expose
        public long endTime;
        @SerializedName("entry_fee")
        @Expose
        public String entryFee;
        @SerializedName("count")
        @Expose
        public String count;
        @SerializedName("rank")
        @Expose
        public int rank;
        @SerializedName("tournament_name")
        @Expose
        public String tournamentName;
        @SerializedName("entry_fee_type")
        @Expose
        public int entryFeeType;
        @SerializedName("currency_type")
        @Expose
        public int currencyType;
        @SerializedName("user_id")
        @Expose
        public int userId;
        @SerializedName("winning_amount")
        @Expose
        public String winningAmount;
        @SerializedName("start_time")
        @Expose
        public long startTime;
        @SerializedName("added_date")
        @Expose
        public String addedDate;
        @SerializedName("score")
        @Expose
        public int score;
        @SerializedName("game_id")
        @Expose
        public int gameId;
        /**
         * The orientation_flag key fills the field named orientation.
         */
        @SerializedName("orientation_flag")
        @Expose
        public int orientation;
        @SerializedName("left_time")
        @Expose
        public long leftTime;
        @SerializedName("left_time_start")
        @Expose
        public long leftTimeStart;

        @SerializedName("score_flag")
        public int highScore ;

    }

}
