/*
 * Carries transfer rules: overall min and max limits, a transfer_allowed string, per-key
 * withdrawal limits, a state, blocked packages and a popup string. It implements Serializable, so
 * it can be passed whole in an Intent or Bundle.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TransferInfoResponse extends BaseResponse implements Serializable {
  @Expose
  @SerializedName("max_limit")
  public int maxLimit;
  @Expose
  @SerializedName("min_limit")
  public int minLimit;
  @Expose
  @SerializedName("transfer_allowed")
  public String transferAllowed;
  /**
   * Null until Gson finds the key, so check for null before iterating; blockPackages behaves the
   * same way.
   */
  @Expose
  @SerializedName("withDrawLimits")
  public ArrayList<Limits> withDrawLimits = null;

  @Expose
  @SerializedName("state")
  public String state;

  @Expose
  @SerializedName("blk_pkgs")
  public ArrayList<BlockPackage> blockPackages = null;

  @Expose
  @SerializedName("popup")
  public String popup;

  /**
   * One withdrawal limit entry: a key with its own MIN and MAX.
   */
  public class Limits implements Serializable {

    @Expose
    @SerializedName("KEY")
    public String KEY;
    @Expose
    @SerializedName("MIN")
    public int MIN;
    @Expose
    @SerializedName("MAX")
    public int MAX;

  }
}
