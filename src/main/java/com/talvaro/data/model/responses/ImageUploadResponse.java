/*
 * Reply carrying the img_url of an uploaded image.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageUploadResponse extends BaseResponse {

    @SerializedName("img_url")
    @Expose
    public String imgUrl;

    @Override
    public String toString() {
        // Builds a debug string from imgUrl and the inherited status, error and game-prefix
        // fields; profImagePrefix is not included.
        return "ImageUploadResponse{" +
                "imgUrl='" + imgUrl + '\'' +
                ", status=" + status +
                ", errorDesc='" + errorDesc + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", gameImagePrefix='" + gameImagePrefix + '\'' +
                '}';
    }
}
