/*
 * Reply with no fields of its own beyond BaseResponse.
 */
package com.talvaro.data.model.responses;

public class SaveUserKycResponse extends BaseResponse {

}
