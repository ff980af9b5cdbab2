/*
 * Shows a popup telling the user their balance does not cover a tournament's entry fee, and offers
 * a way forward. onCreate reads the tournament from the intent and starts a balance-gap
 * calculation on a background thread, with its result delivered on the main thread.
 * onPositionChanged fills in the balance, fee and shortfall, and stores the shortfall in amount.
 * onCancel later passes that amount to AddMoneyActivity. An entryFeeType of 1 is shown as cash
 * with "₹"; any other type is shown as coins with "$$ ".
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvaro.R;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.ui.dashboard.DashBoardActivity;
import com.talvaro.ui.tournament_detail.confirmplay.ConfirmPlayViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConfirmPlayActivity extends BaseActivity implements ProfileEventListener {
    private ConfirmPlayViewModel viewModel;
    /**
     * The shortfall from the last onPositionChanged call; it stays 0 if that method never ran
     * before onCancel.
     */
    private int amount;
    private Tournament tournament;
    private ConfirmPlayBinding binding;

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 6;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_confirm_play;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // getViewModel returns this field, so the view model and its navigator are set before
            // super.onCreate runs.
            viewModel = new ConfirmPlayViewModel();
            viewModel.setNavigator(this);
            super.onCreate(savedInstanceState);
            tournament = getIntent().getParcelableExtra("tournament");
            // viewDataBinding is read only after super.onCreate, so the cast comes after that
            // call.
            binding = (ConfirmPlayBinding) viewDataBinding;
            try {
                // Any failure while setting up the calculation is swallowed here, so the title and
                // animation below still run.
                Single.create(new ConfirmPlayViewModel.BalanceGapCalculator(viewModel, tournament)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ConfirmPlayViewModel.BalanceGapObserver(viewModel));
            } catch (Throwable ignore) {
            }

            // If the "tournament" extra is missing, this access throws and the outer catch ends
            // onCreate silently, with no title and no bounce animation.
            if (tournament.entryFeeType == 1) {
                binding.titleText.setText("Not Enough Cash");
                AnalyticsLogger.logSimpleEvent("GameE_Conf_pop_Display");
            } else {
                binding.titleText.setText("Not Enough Coins");
            }

            Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_anim);
            binding.confirmPaymentCard.startAnimation(bounceAnimation);

        } catch (Throwable ignore) {
        }
    }

    @Override
    public final void onComplete() {
        // Completing the popup only closes it; nothing else is started.
        finish();
    }

    @Override
    public final void onCancel() {
        try {
            // For cash, the user is sent to add the stored shortfall. For coins, the dashboard is
            // reopened at position 3 with CLEAR_TOP, so activities above an existing dashboard are
            // removed.
            if (tournament.entryFeeType == 1) {
                // finish() only schedules the close, so startActivity below still launches from
                // this activity.
                finish();

                Intent intent = new Intent(this, AddMoneyActivity.class);
                intent.putExtra("amount", amount);
                startActivity(intent);

                AnalyticsLogger.logSimpleEvent("GameE_Conf_pop_AddMoney");
            } else {
                finish();
                Intent intent = new Intent(this, DashBoardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("position", 3);
                startActivity(intent);
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public final void onPositionChanged(int finalAmount, int balance) {
        try {
            // For example, with cash, finalAmount 40 and balance 10, the texts read "₹10", the
            // entry fee, "₹40" and "Add ₹40 to play". With coins, they read "$$ 10" and so on, and
            // the button reads "INVITE & EARN COINS".
            amount = finalAmount;
            binding.walletAmountText.setText((tournament.entryFeeType == 1 ? "₹" : "$$ ") + balance);
            binding.gameFeeText.setText((tournament.entryFeeType == 1 ? "₹" : "$$ ") + tournament.entryFee);
            binding.balanceNeededText.setText((tournament.entryFeeType == 1 ? "₹" : "$$ ") + finalAmount);
            binding.confirmButton.setText(tournament.entryFeeType == 1 ? "Add ₹" + finalAmount + " to play" : "INVITE & EARN COINS");

        } catch (Throwable ignore) {

        }
    }
}
