/*
 * Click handler for an email prompt shown before a payment starts. It validates the trimmed input,
 * copies a valid address into both the screen's current order and the order it was built with, and
 * starts payment by the order's mode. Then it closes the dialog. An invalid address leaves the
 * dialog open with an error on the field.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.talvaro.data.model.responses.PaymentOrderResponse;

final class EmailSubmitListener implements View.OnClickListener {
    private AddMoneyActivity screen;
    private EditText emailInput;
    private PaymentOrderResponse.PaymentOrder order;

    EmailSubmitListener(AddMoneyActivity screen, EditText emailInput, PaymentOrderResponse.PaymentOrder order) {
        this.screen = screen;
        this.emailInput = emailInput;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        String emailStr = this.emailInput.getText().toString().trim();
        boolean isValidEmail = !TextUtils.isEmpty(emailStr);
        isValidEmail = isValidEmail && (!TextUtils.isEmpty(emailStr) && Patterns.EMAIL_ADDRESS.matcher(emailStr).matches());
        if (isValidEmail) {
            this.screen.currentOrder.customerEmail = emailStr;
            this.order.customerEmail = emailStr;
            // Modes are compared case-insensitively. Only the first mode also logs an analytics
            // event carrying the order amount. Any mode not matched falls through to
            // startGatewayPayment.
            if ("paytm".equalsIgnoreCase(this.order.paymentModes)) {
                this.screen.startPaytmPayment(this.order);
                Bundle bundle = new Bundle();
                bundle.putString("Amount", String.valueOf(this.order.orderAmount));
                AnalyticsLogger.logEvent("AddMo_Popup_AddMoney_Paytm", bundle, false);
            } else if ("upi".equalsIgnoreCase(this.order.paymentModes)) {
                this.screen.startUpiPayment(this.order, this.screen.upiCallback, this.screen.upiSession);
            } else {
                this.screen.startGatewayPayment(this.order);
            }

            // Dismissal follows the payment start, so the start call sees the dialog still open.
            this.screen.dialog.dismiss();
        } else {
            this.emailInput.setError("Please enter valid email id");
        }

    }
}
