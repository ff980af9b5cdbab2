/*
 * Echoes a transfer back from the server: the transfer type, the recipient's mobile number or UPI
 * name and ID, the amount, charges and total, a transaction ID and a reason. Every value, amounts
 * included, is kept as a String as it arrives.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferAmountResponse extends BaseResponse {

  @Expose
  @SerializedName("transferType")
  public String transferType;
  @Expose
  @SerializedName("mobileNo")
  public String mobileNo;
  @Expose
  @SerializedName("upiName")
  public String upiName;
  @Expose
  @SerializedName("upiId")
  public String upiId;
  @Expose
  @SerializedName("amount")
  public String amount;
  @Expose
  @SerializedName("totalamount")
  public String totalamount;
  @Expose
  @SerializedName("charges")
  public String charges;
  @Expose
  @SerializedName("transId")
  public String transId;
  @Expose
  @SerializedName("reason")
  public String reason;

}
