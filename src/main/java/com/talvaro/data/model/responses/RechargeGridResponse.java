/*
 * Reply with a list of Rule rows, each holding an id, a min and max amount and a rules string.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RechargeGridResponse extends BaseResponse implements Serializable {

    /**
     * The key "rules" names this list and also a string inside each Rule; nesting level keeps the
     * two apart.
     */
    @SerializedName("rules")
    @Expose
    public List<Rule> rules = null;

    public class Rule implements Serializable{

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("min_amount")
        @Expose
        public int minAmount;
        @SerializedName("max_amount")
        @Expose
        public int maxAmount;
        @SerializedName("rules")
        @Expose
        public String rules;

    }

}
