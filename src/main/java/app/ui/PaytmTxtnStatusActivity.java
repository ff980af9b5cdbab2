/*
 * Shows the result of a withdrawal request as one of several cards swapped into a single
 * container. onCreate reads intent extras. A upi_id extra shows a waiting card and starts
 * fetchUpiDetails; a trans_id extra shows the request-id card. The view model then reports back
 * through the navigator methods: onStatusChanged either polls again or picks a card, and
 * showSuccess and setRequestId fill fields before showing theirs. Fields captured from the intent,
 * plus a state picked in SelectStateActivity, are reused by refreshStatus to resubmit the
 * transfer.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.talvaro.R;
import com.talvaro.data.model.responses.BlockPackage;
import com.talvaro.ui.transactions.withdrawmoney.paytm_txtn_status.PaytmTxtnStatusViewModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PaytmTxtnStatusActivity extends BaseActivity<PaytmStatusBinding, PaytmTxtnStatusViewModel> implements PaytmTxtnStatusNavigator, View.OnClickListener {

    private PaytmStatusBinding binding;
    private PaytmTxtnStatusViewModel viewModel;
    /**
     * Shown on card 4. It is filled from the trans_id extra or by setRequestId.
     */
    private String requestId;

    /**
     * Set only when card 1 is built; refreshStatus disables its OK button.
     */
    private CardSuccessBinding successBinding;

    /**
     * Comes from the upi_id extra or from showSuccess. It is passed to every fetchUpiDetails poll
     * and shown on cards 1 to 3.
     */
    private String upiId;

    private String statusMessage;

    /**
     * Kept from the intent, with state possibly replaced by SelectStateActivity's result, and
     * handed to submitTransfer on refresh.
     */
    private String transferType, state, mobileNo;
    private int amount;
    /**
     * Starts empty, so submitTransfer receives a list when the blockedPackagsList extra is absent.
     */
    private ArrayList<BlockPackage> blockedPackages = new ArrayList<>();

    @Override
    public PaytmTxtnStatusViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        // Same variable id that each card passes to setVariable when it binds the view model.
        return 34;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paytm_txtn_status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so getViewModel already returns it while the base class
        // sets up.
        viewModel = new PaytmTxtnStatusViewModel();
        super.onCreate(savedInstanceState);
        try {
            // viewDataBinding is read only after super.onCreate has run.
            binding = (PaytmStatusBinding) viewDataBinding;

            viewModel.setNavigator(this);

            viewModel.retried = false;

            Intent intent = getIntent();
            // upi_id takes precedence over trans_id. With both present, only the waiting card is
            // shown and the UPI details are fetched.
            if (intent != null && intent.hasExtra("upi_id")) {
                upiId = intent.getStringExtra("upi_id");
                showStatusCard(3);
                viewModel.fetchUpiDetails(upiId);

            } else if (intent != null && intent.hasExtra("trans_id")) {
                requestId = intent.getStringExtra("trans_id");
                amount = intent.getIntExtra("amount", 0);
                showStatusCard(4);
            }

            // These optional extras are read whichever card was chosen. amount is read again here,
            // so it is set even without trans_id.
            if (intent.hasExtra("state")) {
                state = intent.getStringExtra("state");
            }

            if (intent.hasExtra("mobileNo")) {
                mobileNo = intent.getStringExtra("mobileNo");
            }
            if (intent.hasExtra("transferType")) {
                transferType = intent.getStringExtra("transferType");
            }
            if (intent.hasExtra("amount")) {
                amount = intent.getIntExtra("amount", 0);
            }

            if (intent.hasExtra("blockedPackagsList")) {
                // If the extra is not an ArrayList, the cast throws and the catch ends onCreate,
                // leaving the default empty list.
                blockedPackages = (ArrayList<BlockPackage>) getIntent().getSerializableExtra("blockedPackagsList");
            }

        } catch (Throwable tr) {
        }
    }

    @Override
    public void launchStateActivity() {
        try {
            // The current state is passed only when it is non-empty; otherwise no state extra is
            // sent.
            Intent intent = new Intent(GameApp.getInstance().getApplicationContext(), SelectStateActivity.class);
            if (state != null && !TextUtils.isEmpty(state)) {
                intent.putExtra("state", state);
            }
            startActivityForResult(intent, SelectStateActivity.STATE_REQUEST_CODE);
        } catch (Throwable tr) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // OK stores the chosen state and resubmits through refreshStatus. CANCELED finishes
            // this screen with RESULT_CANCELED too, so the cancel reaches the caller. Any other
            // result is left to super.
            if (requestCode == SelectStateActivity.STATE_REQUEST_CODE && resultCode == RESULT_OK) {
                state = data.getStringExtra("state");
                refreshStatus();
            } else if (requestCode == SelectStateActivity.STATE_REQUEST_CODE && resultCode == RESULT_CANCELED) {
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Throwable tr) {
        }
    }

    /**
     * Card codes are 1 success, 2 fail, 3 waiting and 4 request id; any other code finishes the
     * activity. Each case removes the container's views first, so only one card is ever shown.
     */
    private void showStatusCard(final int statusCard) {
        try {
            switch (statusCard) {
                case 3:
                    // Show waiting card
                    PaytmTxtnStatusBinding3 waitingCardBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.card_paytm_waiting, null, false);
                    waitingCardBinding.setVariable(34, viewModel);
                    waitingCardBinding.tvUpiId.setText(upiId);
                    binding.container.removeAllViews();
                    binding.container.addView(waitingCardBinding.getRoot());
                    break;

                case 1:
                    // Show success card
                    successBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.card_paytm_status_success, null, false);
                    successBinding.setVariable(34, viewModel);
                    successBinding.okButton.setOnClickListener(this);
                    successBinding.tvUpiId.setText(upiId);
                    successBinding.tvStatusMessage.setText(statusMessage + "");
                    binding.container.removeAllViews();
                    binding.container.addView(successBinding.getRoot());

                    Bundle bundleGA = new Bundle();
                    bundleGA.putString("amount", String.valueOf(amount));
                    AnalyticsLogger.logEvent("Redem_Withdraw_UPI", bundleGA, true);
                    EventLogger.logPurchaseEvent("Withdraw_UPI", null, String.valueOf(amount));

                    AnalyticsLogger.logUserTypeEvent("New_user_Redeem");
                    EventLogger.logTimedEvent("New_user_Redeem");

                    // Reads the reedemtionFirst key on the io scheduler because it queries the
                    // database, then handles the answer on the main thread.
                    Single.create(new SingleOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(SingleEmitter<Boolean> emitter) {

                            try {
                                String str = UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.reedemtionFirst);
                                // True when the key holds any text. An empty or missing value
                                // gives false, and only in that case do the two repository setters
                                // run.
                                boolean reedemtionFirst = !TextUtils.isEmpty(str);
                                if (!reedemtionFirst) {
                                    UserRepository.getInstance().setUpiId("1");
                                    UserRepository.getInstance().setAppVersion("");
                                }
                                emitter.onSuccess(reedemtionFirst);
                            } catch (Exception e) {
                                emitter.onError(e);
                            }

                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(Boolean reedemtionFirst) {
                            // false means the key was empty at the check. Only then are the
                            // first-redeem event logged and StatusRefreshEvent posted.
                            if (!reedemtionFirst) {
                                Bundle bundleGA = new Bundle();
                                bundleGA.putString("amount", String.valueOf(amount));
                                AnalyticsLogger.logEvent("Redem_Withdraw_1stRedeem", bundleGA, true);
                                EventBus.getDefault().post(new StatusRefreshEvent());
                            }
                        }

                        // Lookup errors are dropped, so neither the event nor the post happens.
                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });

                    break;
                case 2:
                    // Show fail status card
                    PaytmTxtnStatusBinding failCardBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.card_paytm_status_fail, null, false);
                    failCardBinding.setVariable(34, viewModel);
                    failCardBinding.tvUpiId.setText(upiId);
                    binding.container.removeAllViews();
                    binding.container.addView(failCardBinding.getRoot());
                    break;
                // Shown once a request id exists. It posts WithdrawRequestedEvent and logs
                // analytics like the success card, under its own event names.
                case 4:
                    PaytmTxtnStatusBinding2 transactionSuccessPaytmCardBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.card_paytm_success, null, false);
                    transactionSuccessPaytmCardBinding.setVariable(34, viewModel);
                    transactionSuccessPaytmCardBinding.associatedAccountName.setText("Your Request ID is: " + requestId);
                    binding.container.removeAllViews();
                    binding.container.addView(transactionSuccessPaytmCardBinding.getRoot());

                    EventBus.getDefault().post(new WithdrawRequestedEvent());

                    Bundle bundleGA2 = new Bundle();
                    bundleGA2.putString("amount", String.valueOf(amount));
                    AnalyticsLogger.logEvent("Redem_Withdraw_Paytm", bundleGA2, true);
                    EventLogger.logPurchaseEvent("Withdraw_Paytm", null, String.valueOf(amount));

                    EventLogger.logTimedEvent("New_user_Redeem");
                    AnalyticsLogger.logUserTypeEvent("New_user_Redeem");

                    // Same first-redemption check as in case 1.
                    Single.create(new SingleOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(SingleEmitter<Boolean> emitter) {

                            try {
                                String str = UserRepository.getInstance().prefs.database.getDbKeyValueDao().getValue(PrefKeys.reedemtionFirst);
                                boolean reedemtionFirst = !TextUtils.isEmpty(str);
                                if (!reedemtionFirst) {
                                    UserRepository.getInstance().setUpiId("1");
                                    UserRepository.getInstance().setAppVersion("");
                                }
                                emitter.onSuccess(reedemtionFirst);
                            } catch (Exception e) {
                                emitter.onError(e);
                            }

                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(Boolean reedemtionFirst) {
                            if (!reedemtionFirst) {
                                Bundle bundleGA = new Bundle();
                                bundleGA.putString("amount", String.valueOf(amount));
                                AnalyticsLogger.logEvent("Redem_Withdraw_1stRedeem", bundleGA, true);
                                EventBus.getDefault().post(new StatusRefreshEvent());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });

                    break;
                default:
                    // Codes outside 1 to 4 close the screen; onStatusChanged handles 5 before it
                    // ever calls this method.
                    finish();
                    break;
            }
        } catch (Throwable tr) {
        }
    }

    @Override
    public void onDone() {
        // Clears retried before closing, as onCreate does at start.
        viewModel.retried = false;
        finish();
    }

    @Override
    public void onStatusChanged(final int newStatus) {
        try {
            // Status 5 is not a card. It schedules another fetch 6000 ms later on a Handler bound
            // to the calling thread's looper. If each fetch reports 5 again, this repeats every 6
            // seconds.
            if (newStatus == 5) {
                // Poll the UPI details again after a delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.fetchUpiDetails(upiId);
                    }
                }, 6000);

            } else {
                // Generic case
                showStatusCard(newStatus);
            }
        } catch (Throwable tr) {
        }
    }

    @Override
    public void setRequestId(String requestId) {
        // The id is stored before the card is built because card 4 reads it.
        this.requestId = requestId;
        showStatusCard(4);
    }

    @Override
    public void showSuccess(String upiId, String statusMessage) {
        // Both fields are set before card 1 is built, since that card reads them.
        this.upiId = upiId;
        this.statusMessage = statusMessage;
        showStatusCard(1);
    }

    @Override
    public void refreshStatus() {
        try {
            // Empties the container, then resubmits with the stored amount, mobile number, state,
            // transfer type and blocked packages, plus the view model's current UPI name and id.
            binding.container.removeAllViews();
            viewModel.submitTransfer(amount, mobileNo, state, transferType, viewModel.upiName.get(), viewModel.upiId.get(),blockedPackages);
            // Disables the success card's OK button so onClick cannot close the screen during the
            // resubmission. These lines run only after submitTransfer returns.
            successBinding.okButton.setClickable(false);
            successBinding.okButton.setEnabled(false);
        } catch (Throwable tr) {
        }
    }

    @Override
    public void showErrorDialog(String errMsg) {
        try {
            // A null or empty message shows no dialog.
            if (!TextUtils.isEmpty(errMsg)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                if (!TextUtils.isEmpty(null)) {
                    builder.setTitle(null);
                }
                builder.setMessage(errMsg);
                // Pressing OK dismisses the dialog and then finishes the screen.
                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.create().show();
            }
        } catch (Throwable tr) {
        }
    }

    @Override
    public void finishWithDashboard() {
        try {
            Intent intent = new Intent();
            // key_param=dashboard lets the caller tell this exit apart from onClick, which returns
            // RESULT_OK with no extras.
            intent.putExtra("key_param", "dashboard");
            setResult(RESULT_OK, intent);
            finish();
        } catch (Throwable tr) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception ex) {
        }
    }
}
