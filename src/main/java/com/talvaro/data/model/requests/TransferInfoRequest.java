/*
 * Empty payload class; unlike the other requests it does not extend BaseRequest, so it carries no
 * req_name.
 */
package com.talvaro.data.model.requests;

public class TransferInfoRequest {
}
