/*
 * Holds the transaction history reply as a list of entries, each with a title, subtitle, numeric
 * type, integer amount and creation time.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionsResponse extends BaseResponse {
  @Expose
  @SerializedName("transaction_list")
  public List<Transactions> offers;

  public class Transactions {

    @Expose
    @SerializedName("transaction_title")
    public String title;
    @Expose
    @SerializedName("transaction_subtitle")
    public String subTitle;
    @Expose
    @SerializedName("transaction_type")
    public int type;
    @Expose
    @SerializedName("amount")
    public int amount;
    /**
     * Maps the key created_in_millis, a time in milliseconds.
     */
    @Expose
    @SerializedName("created_in_millis")
    public long created;
  }
}
