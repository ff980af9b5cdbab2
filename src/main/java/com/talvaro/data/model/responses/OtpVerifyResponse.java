/*
 * Reply carrying a token string, a user id, a new-user flag, int token and cash wallet values, and
 * link and bonus text.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpVerifyResponse extends BaseResponse {

    @SerializedName("token")
    @Expose
    public String token;

    /**
     * The key is_play_new fills isPlayNow and stays a String, not a boolean.
     */
    @SerializedName("is_play_new")
    @Expose
    public String isPlayNow;

    @SerializedName("new_user")
    @Expose
    public boolean newUser;

    @SerializedName("user_id")
    @Expose
    public int userId;

    /**
     * Plain ints here, unlike the Wallet objects in GamesResponse; a missing key reads as 0.
     */
    @SerializedName("token_wallet")
    @Expose
    public int tokenWallet;

    @SerializedName("cash_wallet")
    @Expose
    public int cashWallet;

    @Expose
    @SerializedName("ref_link")
    public String refLink ;

    @Expose
    @SerializedName("bonus_text")
    public String bonusText ;

}
