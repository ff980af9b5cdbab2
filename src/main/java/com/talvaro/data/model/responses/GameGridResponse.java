/*
 * Reply listing grid rows, each with display text, a game id and a min and max score.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GameGridResponse extends BaseResponse {

    @SerializedName("grid")
    @Expose
    public List<Grid> grid = new ArrayList<>();

    public class Grid {

        @SerializedName("display_text")
        @Expose
        public String displayText;
        /**
         * Boxed Integers: a missing key leaves null, and unboxing that into an int throws
         * NullPointerException.
         */
        @SerializedName("min_score")
        @Expose
        public Integer minScore;
        @SerializedName("game_id")
        @Expose
        public Integer gameId;
        @SerializedName("max_score")
        @Expose
        public Integer maxScore;

    }

}
