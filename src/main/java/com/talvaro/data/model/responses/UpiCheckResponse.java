/*
 * Reply to a UPI lookup. upi is null when the reply has no "Upi" object; otherwise it holds the
 * UPI name, the UPI ID and a record id.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpiCheckResponse extends BaseResponse {
    @Expose
    @SerializedName("Upi")
    public Upi upi;

    public class Upi {

        @Expose
        @SerializedName("upiName")
        public String upiName;
        @Expose
        @SerializedName("upiId")
        public String upiId;
        @Expose
        @SerializedName("id")
        public String id;

    }
}
