/*
 * Adds nothing to BaseResponse; only the shared fields are read.
 */
package com.talvaro.data.model.responses;

public class ReVerifyResponse extends BaseResponse {

}
