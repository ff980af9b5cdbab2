/*
 * Reply giving a game URL from the default_game key, its game id, a temp id and a list of
 * BlockPackage entries.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InstallResponse extends BaseResponse {

    @SerializedName("default_game")
    @Expose
    public String gameUrl;

    @SerializedName("game_id")
    @Expose
    public int gameId;

    @Expose
    @SerializedName("temp_id")
    public String temp_id;

    /**
     * Null when the reply has no blk_pkgs key.
     */
    @Expose
    @SerializedName("blk_pkgs")
    public ArrayList<BlockPackage> blk_pkgs;


}
