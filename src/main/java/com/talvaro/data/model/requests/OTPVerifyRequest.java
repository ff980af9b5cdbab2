/*
 * OTP verification payload. It holds the code, the version, and details of the received message
 * (date sent, protocol, reply path, service center). It also carries the mobile number, the
 * temporary id and a ref_code value.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPVerifyRequest extends BaseRequest {

    @SerializedName("otp")
    @Expose
    public String otp;

    @SerializedName("ver")
    @Expose
    public String ver;

    @SerializedName("date_sent")
    @Expose
    public String dateSent;

    @SerializedName("protocol")
    @Expose
    public String protocol;

    /**
     * Despite the field name, this is a String sent under the key reply_path.
     */
    @SerializedName("reply_path")
    @Expose
    public String replyPathPresent;

    @SerializedName("service_center")
    @Expose
    public String serviceCenter;

    @SerializedName("mobile")
    @Expose
    public String mobile;

    @SerializedName("temp_id")
    @Expose
    public String tempId;

    @SerializedName("ref_code")
    @Expose
    public String refCode;
}
