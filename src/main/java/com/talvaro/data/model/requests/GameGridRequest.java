/*
 * Payload naming one game; a null gameId leaves game_id out of the JSON.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameGridRequest extends BaseRequest {
    @SerializedName("game_id")
    @Expose
    public Integer gameId;
}
