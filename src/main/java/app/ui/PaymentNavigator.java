/*
 * Actions a payment view model asks its screen to perform: show or hide progress, list amounts,
 * open an order, report tracking, or finish.
 */
package app.ui;

import com.talvaro.data.model.responses.PaymentOrderResponse;
import com.talvaro.data.model.responses.TrackPaymentResponse;

import java.util.List;

public interface PaymentNavigator {
    void hideProgress();

    void onPaymentDone();

    void openPaymentOrder(PaymentOrderResponse.PaymentOrder paymentOrder);

    void showAmounts(List<Integer> list);

    void showEmpty();

    void showMessage(String str);

    void showProgress();

    void showTrackingStatus(TrackPaymentResponse trackPaymentResponse);
}
