/*
 * Gson model for a reply giving an apk_url string and a flag; a missing optional_flag leaves the
 * boolean false.
 */
package com.talvaro.data.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApkUpdateResponse extends BaseResponse {

   @SerializedName("apk_url")
   @Expose
   public String apkUrl;
   @SerializedName("optional_flag")
   @Expose
   public boolean optionalFlag;
}
