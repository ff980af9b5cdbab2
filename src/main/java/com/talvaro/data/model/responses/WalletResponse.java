/*
 * Reply carrying two wallets, cash and token; each is null if absent from the reply.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletResponse extends BaseResponse {
  @Expose
  @SerializedName("cash_wallet")
  public Wallet cashWallet;

  @Expose
  @SerializedName("token_wallet")
  public Wallet tokenWallet;
}
