/*
 * Reply wrapping one PaymentOrder under the "payment_order" key. Every PaymentOrder field is a
 * String, amount included, so values keep the text the server sends. Gson also reads a JSON number
 * into a String field as its text.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentOrderResponse extends BaseResponse {

    @SerializedName("payment_order")
    @Expose
    public PaymentOrder paymentOrder;

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing
     * PaymentOrderResponse.
     */
    public class PaymentOrder implements Serializable{

        /**
         * The JSON keys here are camelCase and match the field names, unlike the snake_case keys
         * used by the other replies.
         */
        @SerializedName("mId")
        @Expose
        public String mId;
        @SerializedName("orderId")
        @Expose
        public String orderId;
        @SerializedName("orderAmount")
        @Expose
        public String orderAmount;
        @SerializedName("orderNote")
        @Expose
        public String orderNote;
        @SerializedName("webSite")
        @Expose
        public String webSite;
        @SerializedName("callBackUrl")
        @Expose
        public String callBackUrl;
        @SerializedName("channelId")
        @Expose
        public String channelId;
        @SerializedName("checkSum")
        @Expose
        public String checkSum;
        @SerializedName("industryTypeId")
        @Expose
        public String industryTypeId;
        @SerializedName("customerPhone")
        @Expose
        public String customerPhone;
        @SerializedName("customerEmail")
        @Expose
        public String customerEmail;
        @SerializedName("custId")
        @Expose
        public String custId;
        @SerializedName("checkSumUrl")
        @Expose
        public String checkSumUrl;
        @SerializedName("customerName")
        @Expose
        public String customerName;

        /**
         * Like the fields above, these are left null when the server omits them.
         */
        @Expose
        @SerializedName("notifyUrl")
        public String notifyUrl ;
        @Expose
        @SerializedName("appId")
        public String appId ;
        @Expose
        @SerializedName("cfToken")
        public String cfToken;

        @Expose
        @SerializedName("paymentType")
        public String paymentType ;

        @Expose
        @SerializedName("paymentModes")
        public String paymentModes;



    }

}
