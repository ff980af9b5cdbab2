/*
 * Gson model for a reply carrying add-money amounts, a popup text, a state name and titled offer
 * groups, on top of the error and prefix fields inherited from BaseResponse. Offers nest two
 * levels deep: each Offer holds a list of Detail rows.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddMoneyOfferResponse extends BaseResponse {
    @SerializedName("addMoney")
    @Expose
    public List<Integer> addMoney = null;
    @SerializedName("offers")
    @Expose
    public List<Offer> offers = null;
    @SerializedName("popup")
    @Expose
    public String popup;
    @SerializedName("stateName")
    @Expose
    public String stateName;

    /**
     * Non-static inner class, so an instance created in code needs an enclosing
     * AddMoneyOfferResponse.
     */
    public class Offer {

        @SerializedName("data")
        @Expose
        public List<Detail> data = null;
        @SerializedName("title")
        @Expose
        public String title;

        public class Detail {

            @SerializedName("id")
            @Expose
            public int id;
            @SerializedName("offer_text")
            @Expose
            public String offerText;
            @SerializedName("offer_type")
            @Expose
            public String offerType;
            /**
             * Primitive int, so a missing key reads as 0 rather than null.
             */
            @SerializedName("plan_amount")
            @Expose
            public int planAmount;

        }

    }
}
