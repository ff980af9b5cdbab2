/*
 * Gson model for a reply with an image prefix and a list of banners read from the "contest" key.
 * Each banner names a landing target, an image path, a tournament id, a game id and a landing
 * type.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannersResponse extends BaseResponse {

    @SerializedName("banner_img_prefix")
    @Expose
    public String imgPrefix;
    @SerializedName("contest")
    @Expose
    public List<Banner> banners = null;

    public class Banner {

        @SerializedName("landing")
        @Expose
        public String landing;
        @SerializedName("contest_image_path")
        @Expose
        public String contestImagePath;
          /**
           * These ints default to 0 when their key is missing from a banner.
           */
          @SerializedName("tournament_id")
        @Expose
        public int tournamentId;
          @SerializedName("game_id")
        @Expose
        public int gameId;
          @SerializedName("landing_type")
        @Expose
        public int landingType;
        public int drawablePath;

    }

}
