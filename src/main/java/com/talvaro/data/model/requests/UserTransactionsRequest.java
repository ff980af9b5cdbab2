/*
 * Payload with one optional, boxed request type for a user-transactions call.
 */
package com.talvaro.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTransactionsRequest extends BaseRequest {

    @Expose
    @SerializedName("req_type")
    public Integer reqType;
}
