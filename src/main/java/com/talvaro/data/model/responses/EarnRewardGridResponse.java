/*
 * Reply with a list of EarnGrid rows and a UserProfile. It is Serializable but BaseResponse is
 * not, so Java serialization keeps only the fields declared here, and the inherited error, prefix
 * and status fields come back null or 0.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EarnRewardGridResponse extends BaseResponse implements Serializable {

    @SerializedName("prof_grid")
    @Expose
    public List<EarnGrid> profGrid = null;

    @SerializedName("profile")
    @Expose
    public UserProfile profile;

    public class EarnGrid implements Serializable {

        @SerializedName("o_token")
        @Expose
        public int oToken;
        @SerializedName("o_cash")
        @Expose
        public int oCash;
        @SerializedName("o_text")
        @Expose
        public Object oText;
        @SerializedName("claimed")
        @Expose
        public int claimed;
        @SerializedName("p_type")
        @Expose
        public int pType;
        @SerializedName("p_name")
        @Expose
        public String pName;

    }
}
