/*
 * Payload carrying just an OTP code plus the inherited request name.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReVerifyOtpCodeRequest extends BaseRequest {
    @SerializedName("otp")
    @Expose
    public String otp;
}
