package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tracked event of a user: its name and the event's own data as a JSON string.
 */
public class TrackingRequest extends BaseRequest {

    @SerializedName("user_id")
    @Expose
    public String userId;

    @SerializedName("event")
    @Expose
    public String event;

    @SerializedName("data")
    @Expose
    public String data;

    public TrackingRequest(String userId, String event, String data) {
        this.userId = userId;
        this.event = event;
        this.data = data;
    }
}
