package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.talvaro.R;
import com.talvaro.data.model.responses.AddMoneyOfferResponse;
import com.talvaro.data.model.responses.PaymentOrderResponse;
import com.talvaro.data.model.responses.TrackPaymentResponse;
import com.talvaro.ui.transactions.addmoney.AddCashViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds money to the wallet. The "amount" extra prefills the amount; the server's amounts and offers
 * fill the lists. Picking a payment method checks the amount, then creates a payment order on the
 * server (UPI first asks UpiAppsActivity for the app). Once the email is confirmed, the order's
 * paymentModes picks the route: "paytm" (Paytm PG SDK), "upi" (UpiPaymentSdk with the chosen app) or
 * the gateway page for anything else. Every route ends by asking the server for the payment's status,
 * which TxnStatusActivity shows.
 */
public class AddMoneyActivity extends BaseActivity implements PaymentNavigator, AmountSelectionListener, View.OnClickListener {
    /**
     * Environment handed to UpiPaymentSdk; it picks the gateway endpoints.
     */
    private static final String PAYMENT_ENVIRONMENT = "PROD";

    private AddCashViewModel viewModel;
    private PaymentMethodsBinding binding;
    private EditText amountInput;
    private ProgressBar progressBar;
    /**
     * An order needs an amount: an empty field reads as 0.
     */
    private int minAmount = 1;
    /**
     * The picked offer and its amount; -1 when the amount came from the list or was typed.
     */
    private int offerId = -1;
    private int offerAmount;
    Dialog dialog;
    ImageView checkedIcon;
    PaymentOrderResponse.PaymentOrder currentOrder;
    /**
     * Package of the UPI app chosen in UpiAppsActivity; empty when paying with a UPI id.
     */
    String upiSession = "";
    /**
     * Hears the end of a UPI or gateway payment, paid or not: either way the server tells the status.
     */
    final PlaybackListener upiCallback = new PlaybackListener() {
        @Override
        public void onPlaybackStart() {
            onPaymentDone();
        }

        @Override
        public void onPlaybackStop() {
            onPaymentDone();
        }
    };

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 34;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewModel = new AddCashViewModel();
        viewModel.setNavigator(this);
        super.onCreate(savedInstanceState);
        binding = (PaymentMethodsBinding) viewDataBinding;
        amountInput = findViewById(R.id.etAmount);
        progressBar = findViewById(R.id.progressBar);
        int amount = getIntent().getIntExtra("amount", 0);
        if (amount > 0) {
            amountInput.setText(String.valueOf(amount));
        }
        binding.backIcon.setOnClickListener(v -> finish());
        binding.upiLayout.setOnClickListener(this);
        binding.paytmLayout.setOnClickListener(this);
        binding.walletLayout.setOnClickListener(this);
        binding.creditCardsLayout.setOnClickListener(this);
        binding.debitCardLayout.setOnClickListener(this);
        binding.netBankingLayout.setOnClickListener(this);

        viewModel.offers.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<AddMoneyOfferResponse.Offer>>() {
            @Override
            public void onChanged(ObservableList<AddMoneyOfferResponse.Offer> sender) {
                showOffers();
            }

            @Override
            public void onItemRangeChanged(ObservableList<AddMoneyOfferResponse.Offer> sender, int start, int count) {
                showOffers();
            }

            @Override
            public void onItemRangeInserted(ObservableList<AddMoneyOfferResponse.Offer> sender, int start, int count) {
                showOffers();
            }

            @Override
            public void onItemRangeMoved(ObservableList<AddMoneyOfferResponse.Offer> sender, int from, int to, int count) {
                showOffers();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<AddMoneyOfferResponse.Offer> sender, int start, int count) {
                showOffers();
            }
        });
        viewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.isLoading.get()) {
                    showProgress();
                } else {
                    hideProgress();
                }
            }
        });
        viewModel.loading.observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) {
                showProgress();
            } else {
                hideProgress();
            }
        });
        viewModel.loadOffers();
    }

    /**
     * A payment method row: the amount must be at least minAmount; then the row is checked and the
     * order is created (UPI first asks for the app).
     */
    @Override
    public void onClick(View view) {
        int amount = enteredAmount();
        if (amount < minAmount) {
            amountInput.setError(getString(R.string.str_min_add_amount, minAmount));
            amountInput.requestFocus();
            return;
        }
        amountInput.setError(null);
        if (amount != offerAmount) {
            offerId = -1;
        }
        checkedIcon = view.findViewById(R.id.iv_check);
        checkedIcon.setImageResource(R.drawable.checked_green);
        String paymentType;
        switch (view.getId()) {
            case R.id.ll_upi:
                Intent intent = new Intent(this, UpiAppsActivity.class);
                intent.putExtra("amount", String.valueOf(amount));
                intent.putExtra("offerId", offerId);
                startActivityForResult(intent, UpiAppsActivity.requestCode);
                return;
            case R.id.ll_paytm:
                paymentType = "paytm";
                break;
            case R.id.ll_wallet:
                paymentType = "wallet";
                break;
            case R.id.ll_cc:
                paymentType = "cc";
                break;
            case R.id.ll_dc:
                paymentType = "dc";
                break;
            default:
                paymentType = "nb";
                break;
        }
        viewModel.createPaymentOrder(amount, offerId, paymentType);
    }

    /**
     * The UPI app chooser's answer: "pkg" names the app, "upiId" means paying with a UPI id; both
     * carry back the amount and offer, for which the UPI order is created.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UpiAppsActivity.requestCode && resultCode == RESULT_OK && data != null) {
            upiSession = data.hasExtra("pkg") ? data.getStringExtra("pkg") : "";
            offerId = data.getIntExtra("offerId", -1);
            viewModel.createPaymentOrder(Integer.parseInt(data.getStringExtra("amount")), offerId, "upi");
        }
    }

    private int enteredAmount() {
        try {
            return Integer.parseInt(amountInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onAmountSelected(int offerId, int amount, String offerText, String offerType) {
        this.offerId = offerId;
        this.offerAmount = amount;
        amountInput.setText(String.valueOf(amount));
        amountInput.setError(null);
    }

    /**
     * The server's amounts; the second one starts selected, as the adapter shows it.
     */
    @Override
    public void showAmounts(List<Integer> amounts) {
        if (amounts.isEmpty()) {
            return;
        }
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new AddMoneyAdapter(this, amounts));
        if (amountInput.getText().length() == 0 && amounts.size() > 1) {
            amountInput.setText(String.valueOf(amounts.get(1)));
        }
    }

    /**
     * Each offer's title, then its details; tapping a detail picks its plan amount.
     */
    private void showOffers() {
        LinearLayout offersView = findViewById(R.id.ll_offers);
        offersView.removeAllViews();
        for (AddMoneyOfferResponse.Offer offer : viewModel.offers) {
            TextView title = new TextView(this);
            title.setText(offer.title);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            offersView.addView(title);
            if (offer.data == null) {
                continue;
            }
            for (AddMoneyOfferResponse.Offer.Detail detail : offer.data) {
                TextView text = new TextView(this);
                text.setText(detail.offerText);
                text.setPadding(0, 8, 0, 8);
                text.setOnClickListener(v -> onAmountSelected(detail.id, detail.planAmount, detail.offerText, detail.offerType));
                offersView.addView(text);
            }
        }
    }

    @Override
    public void showEmpty() {
        LinearLayout offersView = findViewById(R.id.ll_offers);
        offersView.removeAllViews();
        TextView empty = new TextView(this);
        empty.setText(R.string.str_no_offers);
        offersView.addView(empty);
    }

    @Override
    public void showMessage(String message) {
        displayMessage(message);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The order exists on the server: the email for its receipt is asked before paying.
     */
    @Override
    public void openPaymentOrder(PaymentOrderResponse.PaymentOrder paymentOrder) {
        currentOrder = paymentOrder;
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_add_money_email);
        EditText emailInput = dialog.findViewById(R.id.et_email);
        if (!TextUtils.isEmpty(paymentOrder.customerEmail)) {
            emailInput.setText(paymentOrder.customerEmail);
        }
        dialog.findViewById(R.id.btn_submit).setOnClickListener(new EmailSubmitListener(this, emailInput, paymentOrder));
        dialog.findViewById(R.id.iv_close_card).setOnClickListener(new DismissClickListener(this));
        dialog.setOnDismissListener(new DismissIconResetListener(this));
        dialog.show();
    }

    final void startPaytmPayment(PaymentOrderResponse.PaymentOrder order) {
        HashMap<String, String> params = new HashMap<>();
        params.put("MID", order.mId);
        params.put("ORDER_ID", order.orderId);
        params.put("CUST_ID", order.custId);
        params.put("INDUSTRY_TYPE_ID", order.industryTypeId);
        params.put("CHANNEL_ID", order.channelId);
        params.put("TXN_AMOUNT", order.orderAmount);
        params.put("WEBSITE", order.webSite);
        params.put("CALLBACK_URL", order.callBackUrl);
        params.put("CHECKSUMHASH", order.checkSum);
        params.put("EMAIL", order.customerEmail);
        params.put("MOBILE_NO", order.customerPhone);
        PaytmPGService service = PaytmPGService.getProductionService();
        service.initialize(new PaytmOrder(params), null);
        service.startPaymentTransaction(this, true, true, new PaytmPaymentTransactionCallback() {
            @Override
            public void onTransactionResponse(Bundle inResponse) {
                onPaymentDone();
            }

            @Override
            public void networkNotAvailable() {
                onPaymentDone();
            }
        });
    }

    final void startUpiPayment(PaymentOrderResponse.PaymentOrder order, PlaybackListener callback, String upiClientPackage) {
        UpiPaymentSdk sdk = UpiPaymentSdk.getInstance();
        sdk.upiClientPackage = upiClientPackage == null ? "" : upiClientPackage;
        sdk.startUpiPayment(this, gatewayParams(order), order.cfToken, callback, PAYMENT_ENVIRONMENT);
    }

    final void startGatewayPayment(PaymentOrderResponse.PaymentOrder order) {
        UpiPaymentSdk.getInstance().startPayment(this, gatewayParams(order), order.cfToken, upiCallback, PAYMENT_ENVIRONMENT);
    }

    /**
     * The order's fields under the gateway's names; fields the order lacks are left out.
     */
    private static Map<String, String> gatewayParams(PaymentOrderResponse.PaymentOrder order) {
        Map<String, String> params = new HashMap<>();
        String[][] fields = {
                {"appId", order.appId}, {"orderId", order.orderId}, {"orderAmount", order.orderAmount},
                {"orderNote", order.orderNote}, {"customerName", order.customerName},
                {"customerPhone", order.customerPhone}, {"customerEmail", order.customerEmail},
                {"notifyUrl", order.notifyUrl}, {"paymentModes", order.paymentModes}};
        for (String[] field : fields) {
            if (field[1] != null) {
                params.put(field[0], field[1]);
            }
        }
        return params;
    }

    /**
     * The payment route has ended: the server tells whether the order was paid.
     */
    @Override
    public void onPaymentDone() {
        if (currentOrder != null) {
            viewModel.trackPayment(currentOrder.orderId);
        }
    }

    /**
     * The order's status: 1 paid, 2 not paid, 3 pending, 4 unknown; TxnStatusActivity shows it.
     */
    @Override
    public void showTrackingStatus(TrackPaymentResponse response) {
        Intent intent = new Intent(this, TxnStatusActivity.class);
        intent.putExtra("type", response.paymentStatus);
        intent.putExtra("txnNo", response.txnNo);
        if (response.successMsg != null) {
            intent.putExtra("msg", TextUtils.join("\n", response.successMsg));
        }
        startActivity(intent);
        finish();
    }
}
