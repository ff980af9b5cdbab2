/*
 * Reply with only the fields inherited from BaseResponse.
 */
package com.talvaro.data.model.responses;

public class ReVerifyOtpResponse extends BaseResponse {
}
