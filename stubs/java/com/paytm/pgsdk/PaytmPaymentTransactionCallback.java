/*
 * Stand-in for the Paytm PG SDK (com.paytm.pgsdk.PaytmPaymentTransactionCallback), which no registry
 * serves: the callbacks the stand-in PaytmPGService makes.
 */
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    /**
     * The transaction's result: ORDERID, STATUS (TXN_SUCCESS / TXN_FAILURE), RESPCODE, RESPMSG ...
     */
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();
}
