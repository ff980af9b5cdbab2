/*
 * Stand-in for the Paytm PG SDK (com.paytm.pgsdk.PaytmOrder), which no registry serves: the order's
 * request parameters (MID, ORDER_ID, TXN_AMOUNT, CALLBACK_URL, CHECKSUMHASH ...).
 */
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public final class PaytmOrder {
    private final Map<String, String> requestParamMap;

    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    public Map<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
