/*
 * Reply that carries only the shared BaseResponse fields.
 */
package com.talvaro.data.model.responses;

public class RedeemScratchResponse extends BaseResponse {

}
