/*
 * Reply listing top ranks. Each Rank holds rank and score as nullable Integers, plus mobile,
 * image, user id and won as strings.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreRankResponse extends BaseResponse {

    @SerializedName("top_ranks")
    @Expose
    public List<Rank> ranks = null;

    public class Rank {

        @SerializedName("rank")
        @Expose
        public Integer rank;
        @SerializedName("score")
        @Expose
        public Integer score;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("img")
        @Expose
        public String imgProfile;
        @SerializedName("user_id")
        @Expose
        public String userId;
        @SerializedName("won")
        @Expose
        public String won;
        /**
         * No annotations bind these to any reply key, so they default to false and 0.
         */
        public boolean showStar;
        public int me;

    }

}
