/*
 * Payment order payload set through its constructor. The fields are private with no setters, so
 * the constructor is the only place in this class that assigns them.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOrderRequest extends BaseRequest {
    @SerializedName("offerId")
    @Expose
    private int offerId;

    @SerializedName("transAmount")
    @Expose
    private int transAmount;

    @SerializedName("paymentType")
    @Expose
    private String pType;

    public PaymentOrderRequest(int offerId, int transAmount, String pType) {
        this.offerId = offerId;
        this.transAmount = transAmount;
        this.pType = pType;
    }
}
