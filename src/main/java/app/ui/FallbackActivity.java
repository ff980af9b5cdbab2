/*
 * Withdraws the user's earned balance to either a mobile number or a UPI ID. onCreate points the
 * view model's navigator at this activity, registers on the event bus and starts a transfer-info
 * request whose results go to consumers in the view model. The navigator callbacks here then
 * refresh the limits and prefill the fields. selectUpi and selectPaytm switch transferType, the
 * radio buttons and the phone field together, and onContinue checks the fields against that mode
 * and the view model's balance and limits before it submits. onActivityResult handles what the
 * status, state, KYC and OTP screens return, and closes this screen on most cancellations.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.talvaro.R;
import com.talvaro.data.model.responses.TransferInfoResponse;
import com.talvaro.ui.transactions.withdrawmoney.WithdrawCashViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RewardActions so the view model can call back into this activity through its
 * navigator. Most handlers catch every Throwable, so a failure inside one leaves the screen
 * unchanged rather than ending the activity.
 */
public class FallbackActivity extends BaseActivity implements RewardActions {

    /**
     * Cast from viewDataBinding in onCreate, so it stays null until super.onCreate has inflated
     * the layout.
     */
    private WithdrawCashBinding binding;
    private WithdrawCashViewModel viewModel;
    /**
     * White foreground span put on each validation message that onContinue sets. It is built once
     * in onCreate and reused for every message.
     */
    private ForegroundColorSpan errorSpan;
    /**
     * Set only by onCreate, selectUpi and selectPaytm. It decides which checks onContinue runs and
     * whether a state-picker result resubmits the transfer.
     */
    private String transferType;
    /**
     * Written from the launch intent, from showTransferInfo and from a state-picker result.
     */
    private String state;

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
        return R.layout.activity_paytm_transfer;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so getViewModel already returns it if the base class asks
        // for it while creating the screen.
        viewModel = new WithdrawCashViewModel();
        super.onCreate(savedInstanceState);
        try {
                // Routes the view model's navigator callbacks, such as showTransferInfo and
                // openTransferStatus, to this activity. onOptionsItemSelected also depends on it.
                viewModel.setNavigator(this);
                // For the balance and reload events below.
                EventBus.getDefault().register(this);
                binding = (WithdrawCashBinding) viewDataBinding;
                Intent intent = getIntent();
                // The state extra is optional, so without it state stays null until
                // showTransferInfo or the state picker sets it.
                if (intent.hasExtra("state")) {
                    state = intent.getStringExtra("state");
                }
                try {
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }
                } catch (Throwable ex) {

                }

                errorSpan = new ForegroundColorSpan(Color.WHITE);
                try {
                    // The phone field starts locked because the screen opens in Paytm mode.
                    // selectUpi unlocks it for UPI and selectPaytm locks it again.
                    binding.etPhone.setClickable(false);
                    binding.etPhone.setEnabled(false);
                } catch (Throwable ex) {

                }
                // Load transfer info; results are handled by the view model's callbacks
                WithdrawCashViewModel model = viewModel;
                try {
                    // The request runs on the io scheduler and delivers on the ui scheduler. Its
                    // disposable joins the view model's composite so the subscription is kept with
                    // the view model.
                    model.setIsLoading(true);
                    CompositeDisposable compositeDisposable = model.getCompositeDisposable();
                    model.getDataManager();
                    Single<TransferInfoResponse> request = UserRepository.getTransferInfo();
                    model.getSchedulerProvider();
                    Single<TransferInfoResponse> subscribedRequest = request.subscribeOn(SchedulerProvider.io());
                    model.getSchedulerProvider();
                    compositeDisposable.add(subscribedRequest.observeOn(SchedulerProvider.ui())
                            .subscribe(new WithdrawCashViewModel.TransferInfoConsumer(model), new WithdrawCashViewModel.TransferInfoErrorConsumer(model)));
                } catch (Throwable ex) {

                }
                // Shows whatever the view model already holds, before the network response
                // arrives.
                viewModel.loadDisplayData();
                // The initial mode matches selectPaytm. Every comparison against transferType
                // ignores case.
                transferType = "Paytm";
                // Builds nothing while withdrawLimits is still empty. showTransferInfo and
                // prefillAmount call it again once data is loaded.
                populateLimits();
                // Puts the cursor after any existing text so typing continues after the rupee
                // prefix.
                Selection.setSelection(binding.etAmount.getText(), binding.etAmount.getText().length());
                int paddingdp = (int) getResources().getDimension(R.dimen._15sdp);
                binding.transferNoteText.setPadding(0, 0, 0, paddingdp);

                // Keep the rupee prefix in the amount field
                binding.etAmount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Any edit hides the balance message. If the prefix was removed, the whole
                        // entry is replaced by "₹" alone, so deleting the symbol from "₹50" leaves
                        // "₹". The resulting second callback sees the prefix and stops, so setText
                        // cannot loop.
                        try {
                            binding.tvNotEnoughBalance.setVisibility(View.INVISIBLE);
                            if (!s.toString().startsWith("₹")) {
                                binding.etAmount.setText("₹");
                                Selection.setSelection(binding.etAmount.getText(), binding.etAmount.getText().length());
                            }
                        } catch (Exception ignored) {
                        }

                    }
                });
                // The Handler is bound to the main thread, so the animation starts there three
                // seconds after creation.
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.startPlay.play();
                    }
                },3000);
        } catch (Throwable ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register in onCreate so the bus holds no reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds a fresh adapter on each call, replacing the one before, and only when limits exist.
     * An empty or null list leaves the list as it was.
     */
    private void populateLimits()
    {
        try
        {
            ArrayList<TransferInfoResponse.Limits> withDrawLimits = viewModel.withdrawLimits;
            if (withDrawLimits != null && withDrawLimits.size() > 0) {
                LimitsAdapter adapter = new LimitsAdapter(withDrawLimits);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                binding.recyclerView.setLayoutManager(linearLayoutManager);
                binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                binding.recyclerView.setNestedScrollingEnabled(false);
                binding.recyclerView.setHasFixedSize(false);
                binding.recyclerView.setAdapter(adapter);
            }
        }
        catch (Throwable ignored)
        {

        }
    }
    /**
     * The argument is sent as the trans_id extra. Request code 1000 sends the result to the first
     * branch of onActivityResult.
     */
    @Override
    public final void openTransferStatus(String url) {
        try {
            Intent i = new Intent(this, PaytmTxtnStatusActivity.class);
            i.putExtra("trans_id", String.valueOf(url));
            startActivityForResult(i, 1000);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void showMessage(String msg) {
        displayMessage(msg);
    }

    /**
     * Does nothing when no limits are loaded, because the rules screen receives the list as its
     * only input.
     */
    @Override
    public final void openTransferRules() {
        try {
            if (viewModel.withdrawLimits != null && viewModel.withdrawLimits.size() > 0) {
                Intent intent = new Intent(this, TransferRulesActivity.class);
                intent.putExtra("withDrawLimits", viewModel.withdrawLimits);
                startActivity(intent);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * selectedIndex holds the amount onContinue last accepted, so the shown balance drops by that
     * amount. For example, an earned value of 120 and a submitted 50 leave 70. A null value fails
     * on unboxing and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceEvent(EmptyHolder2 withdrawSuccess) {
        try {
            int earned = viewModel.gameEarned.get();
            int minLimit = viewModel.selectedIndex.get();
            viewModel.gameEarned.set(earned - minLimit);
        } catch (Throwable ex) {

        }
    }

    /**
     * The checks run in order and only the first failure is shown. Text that does not parse, such
     * as "₹12a", or a number too large for an int throws and is swallowed, so the tap does
     * nothing.
     */
    @Override
    public final void onContinue() {
        try {
        String number = binding.etPhone.getText().toString().trim();
        String amt = binding.etAmount.getText().toString();
        amt = amt.replace("₹", "").trim();
        int amount = 0;
        if (!TextUtils.isEmpty(amt)) {
            amount = Integer.parseInt(amt);
        }
        String txtBlankPaytm = "Incorrect mobile number";
        String txtBlankUpi = "Enter correct upi id";
        String txtAmount = "Please enter amount";
        // Mobile-number mode accepts only text that passes AdvertisingIds.isPlausibleCode.
        if (transferType.equalsIgnoreCase("paytm") && ! AdvertisingIds.isPlausibleCode(number)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(txtBlankPaytm);
            ssb.setSpan(errorSpan, 0, txtBlankPaytm.length(), 0);
            binding.etPhone.setError(ssb);
        } else if (transferType.equalsIgnoreCase("Upi") && TextUtils.isEmpty(number)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(txtBlankUpi);
            ssb.setSpan(errorSpan, 0, txtBlankUpi.length(), 0);
            binding.etPhone.requestFocus();
            binding.etPhone.setError(ssb);
        } else if (transferType.equalsIgnoreCase("Upi") && (!number.contains("@") || number.length() > 50)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(txtBlankUpi);
            ssb.setSpan(errorSpan, 0, txtBlankUpi.length(), 0);
            binding.etPhone.requestFocus();
            binding.etPhone.setError(ssb);
        } else if (amount <= 0) {
            binding.etAmount.requestFocus();
            SpannableStringBuilder ssb = new SpannableStringBuilder(txtAmount);
            ssb.setSpan(errorSpan, 0, txtAmount.length(), 0);
            binding.etAmount.setError(ssb);
        } else if (amount > viewModel.gameEarned.get()) {
            binding.tvNotEnoughBalance.setText("Not enough balance");
            binding.tvNotEnoughBalance.setVisibility(View.VISIBLE);
        } else if (amount > viewModel.maxLimit.get() || amount < viewModel.minLimit.get()) {
            String txt = getString(R.string.pls_enter_amount_bw, viewModel.minLimit.get(), viewModel.maxLimit.get());
            binding.tvNotEnoughBalance.setText(txt);
            binding.tvNotEnoughBalance.setVisibility(View.VISIBLE);
        } else {
            binding.tvNotEnoughBalance.setVisibility(View.INVISIBLE);
            showLoading();
            // Stored so onBalanceEvent can later subtract the accepted amount from gameEarned.
            viewModel.selectedIndex.set(amount);
            if (transferType.equalsIgnoreCase("paytm")) {
                // Mobile-number transfers are sent straight from the view model, with empty
                // strings in both unused arguments.
                viewModel.submitTransfer(amount, number, viewModel.stateCode.get(), transferType, "", "", viewModel.blockPackages);
            } else if (transferType.equalsIgnoreCase("upi")) {
                // UPI transfers are passed to the status screen with every detail it needs.
                // Request code 1000 brings its result back to onActivityResult.
                Intent statusIntent = new Intent(this, PaytmTxtnStatusActivity.class);
                statusIntent.putExtra("upi_id", binding.etPhone.getText().toString().trim());
                statusIntent.putExtra("state", viewModel.stateCode.get());
                statusIntent.putExtra("mobileNo", viewModel.primaryLabel.get());
                statusIntent.putExtra("transferType", "Upi");
                statusIntent.putExtra("amount", amount);
                statusIntent.putExtra("blockedPackagsList", viewModel.blockPackages);
                startActivityForResult(statusIntent, 1000);
            }
        }
        }
        catch (Throwable ignored)
        {
        }
    }

    /**
     * Unlocks the phone field so the user can type a UPI ID, then fills it from secondaryLabel
     * when that holds non-blank text.
     */
    @Override
    public final void selectUpi() {
        try {
            binding.etPhone.setClickable(true);
            binding.etPhone.setEnabled(true);
        } catch (Throwable ex) {

        }
        try {
            transferType = "Upi";
            binding.radioUpi.setChecked(false);
            // In UPI mode radioPaytm is the checked button and radioUpi is cleared. prefillAmount
            // reads the radios with this same mapping to choose which label to prefill, so both
            // places must change together.
            binding.radioPaytm.setChecked(true);
            binding.tvUpiTxnFee.setVisibility(View.VISIBLE);
            binding.tvEnterAddress.setText("Enter your UPI Id");
            Typeface typeface = ResourcesCompat.getFont(this, R.font.roboto);
            binding.etPhone.setTypeface(typeface);
            String upiId = viewModel.secondaryLabel.get();
            if (upiId != null && !TextUtils.isEmpty(upiId.trim())) {
                binding.etPhone.setText(upiId);
            } else
                binding.etPhone.setText("");
            // The hint appears only when the field is empty, which happens when no UPI ID was
            // stored.
            binding.etPhone.setHint("SampleUPIID@okicici");
            binding.transferNoteText.setText("Transfer usually happens instantly.\nIn rare case it can take upto 72 hour to credit.");
            binding.tvUpiTxnFee.setVisibility(View.VISIBLE);
            binding.etPhone.setError(null);
            binding.etAmount.setError(null);
            binding.transferNoteTextSec.setVisibility(View.VISIBLE);
            // In UPI mode the first note gets a small bottom padding and the second note takes the
            // larger gap. selectPaytm restores the larger gap on the first note.
            int dp = (int) getResources().getDimension(R.dimen._15sdp);
            int sdp = (int) getResources().getDimension(R.dimen._1sdp);
            binding.transferNoteText.setPadding(0, 0, 0, sdp);
            binding.transferNoteTextSec.setPadding(0, 0, 0, dp);
            binding.transferNoteTextSec.setText("Please ensure your UPI ID is correct, amount will be transferred to the UPI ID given by you by the bank directly");
        } catch (Throwable ex) {

        }
    }

    /**
     * Locks the phone field again and refills it from primaryLabel, so the number shown in this
     * mode is not edited by hand.
     */
    @Override
    public final void selectPaytm() {
        try {
            binding.etPhone.setClickable(false);
            binding.etPhone.setEnabled(false);
        } catch (Throwable ex) {
        }
        try {
            transferType = "Paytm";
            // Paytm mode checks radioUpi, the mirror of selectUpi. prefillAmount depends on this
            // mapping.
            binding.radioUpi.setChecked(true);
            binding.radioPaytm.setChecked(false);
            binding.tvEnterAddress.setText("Enter mobile number registered with Paytm");
            Typeface typeface = ResourcesCompat.getFont(this, R.font.roboto_bold);
            binding.etPhone.setTypeface(typeface);
            binding.etPhone.setText(viewModel.primaryLabel.get());
            binding.etPhone.setHint("Enter mobile number");
            binding.transferNoteText.setText("Transfer usually happens instantly.\nIn rare case it can take upto 6 hour to credit.");
            binding.tvUpiTxnFee.setVisibility(View.GONE);
            // Moves the cursor after the filled number.
            binding.etPhone.setSelection(binding.etPhone.getText().toString().length());
            binding.etPhone.setError(null);
            binding.etAmount.setError(null);
            binding.transferNoteTextSec.setVisibility(View.GONE);
            int dp = (int) getResources().getDimension(R.dimen._15sdp);
            binding.transferNoteText.setPadding(0, 0, 0, dp);
        } catch (Throwable ex) {

        }
    }

    @Override
    public final void goBack() {
        finish();
    }

    /**
     * Prefills the smaller of the balance and the minimum limit. With earned 30 and a minimum of
     * 50 the field shows "₹30"; with earned 200 it shows "₹50"; if either value is 0 it shows just
     * "₹". A null minLimit throws during unboxing, and nothing is prefilled.
     */
    @Override
    public final void prefillAmount() {
        try {
            int earned = viewModel.gameEarned.get();
            int minLimit = viewModel.minLimit.get().intValue();
            if (earned == 0 || minLimit == 0) {
                binding.etAmount.setText("₹");
            } else {
                if (minLimit > earned) {
                    binding.etAmount.setText("₹" + earned);
                } else {
                    binding.etAmount.setText("₹" + minLimit);
                }
            }
            binding.etAmount.setSelection(binding.etAmount.getText().length());
            // If neither radio is checked, the phone field keeps its current text.
            if (binding.radioPaytm.isChecked()) {
                String upiId = viewModel.secondaryLabel.get();
                if (upiId != null && !TextUtils.isEmpty(upiId.trim())) {
                    binding.etPhone.setText(upiId);
                } else
                    binding.etPhone.setText("");
            } else if (binding.radioUpi.isChecked()) {
                binding.etPhone.setText(viewModel.primaryLabel.get());
            }
            // Rebuilds the limits list, because limits may have arrived since onCreate.
            populateLimits();
        } catch (Throwable ex) {

        }
    }

    /**
     * Copies the state name from the view model, then refreshes the display data and limits before
     * the delayed prefill.
     */
    @Override
    public final void showTransferInfo()
    {
        try
        {
        this.state = viewModel.stateName.get();
        viewModel.loadDisplayData();
        populateLimits();
        final Handler handler = new Handler();
        // prefillAmount runs 700 ms after loadDisplayData and populateLimits. It reads gameEarned
        // and minLimit as they stand at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                prefillAmount();
            }
        }, 700);
        }
        catch (Throwable ignored)
        {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflates the menu that holds the help action handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_paytm_transfer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            switch (item.getItemId())
            {
                // Help goes through the navigator, which onCreate set to this activity, so it ends
                // in openTransferRules. The method returns false even after handling the item.
                case R.id.action_help:
                    BaseViewModel model = viewModel;
                    try {
                        ((RewardActions) model.getNavigator()).openTransferRules();
                    } catch (Throwable ignored) {
                    }
                    break;
            }
        }
        catch (Throwable ignored)
        {

        }
        return false;
    }

    /**
     * super runs first so the base class sees every result. The branch order matters: a generic
     * cancellation branch comes after the specific ones, so a cancelled status screen (code 1000)
     * also closes this activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        try
        {
            // Request code 1000 is shared by openTransferStatus and the UPI path in onContinue. Only
            // an OK result carrying key_param "dashboard" posts DashboardEvent and closes this
            // screen.
            if (requestCode == 1000 && resultCode == RESULT_OK) {
                if (intent.hasExtra("key_param") && intent.getStringExtra("key_param").equalsIgnoreCase("dashboard")) {
                    EventBus.getDefault().post(new DashboardEvent());
                    finish();
                }
            } else if (requestCode == SelectStateActivity.STATE_REQUEST_CODE && resultCode == RESULT_CANCELED) {
                finish();
            } else if (requestCode == SelectStateActivity.STATE_REQUEST_CODE && resultCode == RESULT_OK) {
                // After a state is chosen, the screen closes if transferAllowed is "N". Otherwise,
                // in mobile-number mode, the transfer is submitted again with the amount read
                // fresh from the field. UPI mode does nothing more here.
                state = intent.getStringExtra("state");
                if(viewModel.transferAllowed.get()!=null&&viewModel.transferAllowed.get().equalsIgnoreCase("N")) {
                    finish();
                }
                else if (transferType.equalsIgnoreCase("paytm")) {
                    String amt = binding.etAmount.getText().toString();
                    amt = amt.replace("₹", "").trim();
                    int amount = 0;
                    if (!TextUtils.isEmpty(amt)) {
                        // A parse failure here throws into the outer catch, and nothing is
                        // submitted.
                        amount = Integer.parseInt(amt);
                    }
                    viewModel.submitTransfer(amount, binding.etPhone.getText().toString().trim(), viewModel.stateCode.get(), transferType, "", "", viewModel.blockPackages);
                }
            } else if (requestCode == AadhaarKycActivity.REQUEST_CODE && resultCode == RESULT_CANCELED) {
                finish();
            } else if (requestCode == OtpReverificationActivity.REQUEST_CODE && resultCode == RESULT_CANCELED) {
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            } else {
                // Other successful results, for example from KYC or OTP, close the screen with a
                // toast only when transferAllowed is "N". Otherwise the user stays here.
                if(viewModel.transferAllowed.get()!=null&&viewModel.transferAllowed.get().equalsIgnoreCase("N")) {
                    try {
                        Toast.makeText(GameApp.getInstance(), "Something went wrong", Toast.LENGTH_LONG).show();
                    } catch (Throwable ignored) {
                    }
                    finish();
                }
            }
        }
        catch (Throwable ignored)
        {
        }
    }


    /**
     * Uses the same io-to-ui request as onCreate, but sends the result to the view model's reload
     * consumers instead of the first-load ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadEvent(ReloadEvent event) {
        WithdrawCashViewModel model = viewModel;
        try {
            model.setIsLoading(true);
            CompositeDisposable compositeDisposable = model.getCompositeDisposable();
            model.getDataManager();
            Single<TransferInfoResponse> request = UserRepository.getTransferInfo();
            model.getSchedulerProvider();
            Single<TransferInfoResponse> subscribedRequest = request.subscribeOn(SchedulerProvider.io());
            model.getSchedulerProvider();
            compositeDisposable.add(subscribedRequest.observeOn(SchedulerProvider.ui())
                    .subscribe(new WithdrawCashViewModel.TransferInfoReloadConsumer(model), new WithdrawCashViewModel.TransferInfoReloadErrorConsumer(model)));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void openStatePicker()
    {
        try
        {
            Intent i =  new Intent(GameApp.getInstance().getApplicationContext(), SelectStateActivity.class);
            // The current state code is passed only when it is non-blank. Otherwise the picker
            // opens without a state extra.
            if (viewModel.stateCode.get() != null && !TextUtils.isEmpty(viewModel.stateCode.get())) {
                i.putExtra("state", viewModel.stateCode.get());
            }
            startActivityForResult(i, SelectStateActivity.STATE_REQUEST_CODE);
        }
        catch (Throwable ignored)
        {
        }
    }

    @Override
    public final void openKyc()
    {
        try
        {
            // This request code lets a cancelled KYC screen close this activity. A successful
            // return falls through to the transferAllowed check.
            startActivityForResult(new Intent(GameApp.getInstance().getApplicationContext(), AadhaarKycActivity.class), AadhaarKycActivity.REQUEST_CODE);
        }
        catch (Throwable ignored)
        {
        }
    }

    @Override
    public final void openOtpReverification()
    {
        try
        {
            // A cancelled re-verification closes this activity through its own branch in
            // onActivityResult.
            startActivityForResult(new Intent(GameApp.getInstance().getApplicationContext(), OtpReverificationActivity.class), OtpReverificationActivity.REQUEST_CODE);
        }
        catch (Throwable ignored)
        {
        }
    }

    @Override
    public final void openBlockedUser()
    {
        try
        {
            // No branch checks this request code directly: a cancellation reaches the generic
            // cancel branch, and success reaches the final transferAllowed check.
            startActivityForResult(new Intent(GameApp.getInstance().getApplicationContext(), BlockedUserActivity.class), BlockedUserActivity.REQUEST_CODE);
        }
        catch (Throwable ignored)
        {
        }
    }
}
