/*
 * Reply wrapping a Data object with two long values, left_time and left_time_start. Each reads 0
 * when its key is absent, and data itself is null when missing.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeLeftResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public class Data {

        @SerializedName("left_time")
        @Expose
        public long leftTime;
        @SerializedName("left_time_start")
        @Expose
        public long leftTimeStart;

    }

}
