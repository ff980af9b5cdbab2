/*
 * Result of a payment status lookup: a transaction number, a numeric status code and a list of
 * success messages.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackPaymentResponse extends BaseResponse {
  @Expose
  @SerializedName("txnNo")
  public String txnNo;
  @Expose
  @SerializedName("succ_msg")
  public List<String> successMsg;
  @Expose
  @SerializedName("paymentStatus")
  public int paymentStatus;
}
