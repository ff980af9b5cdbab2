package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.talvaro.R;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.ui.tournament_detail.confirmentry.ConfirmEntryViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirms a tournament entry whose fee may be paid partly from the reward wallet: shows how the
 * fee splits between the reward wallet and the other balance
 * (ConfirmEntryViewModel.FeeSplitCalculator). Confirming returns RESULT_OK to the tournament
 * screen, which then registers; when the wallet falls short, confirming opens AddMoneyActivity for
 * the amount still needed.
 */
public class EntryActivity extends BaseActivity<ConfirmEntryBinding, ConfirmEntryViewModel> implements PaymentFlowCallback {
    private ConfirmEntryViewModel viewModel;
    private ConfirmEntryBinding binding;
    private Tournament tournament;
    private int requiredBalance;

    @Override
    public final ConfirmEntryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 5;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_confirm_entry;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        tournament = getIntent().getParcelableExtra("tournament");
        GamesResponse.Game game = getIntent().getParcelableExtra("game");
        viewModel = new ConfirmEntryViewModel(tournament, game);
        viewModel.setNavigator(this);
        super.onCreate(savedInstanceState);
        binding = viewDataBinding;
        binding.gameFeeText.setText(fee(tournament.entryFee));
        binding.youCanValueText.setText(fee(String.valueOf(tournament.rewardWalletLimit)));
        Single.create(new ConfirmEntryViewModel.FeeSplitCalculator(viewModel, tournament)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ConfirmEntryViewModel.FeeSplitObserver(viewModel));
    }

    private String fee(String amount) {
        return (tournament.entryFeeType == 1 ? "₹" : "$$ ") + amount;
    }

    @Override
    public final void onUpdate(int otherBalUsed, int rewardBalUsed, int reqBalance) {
        requiredBalance = 0;
        binding.rewardBalanceText.setText(fee(String.valueOf(rewardBalUsed)));
        binding.otherBalanceText.setText(fee(String.valueOf(otherBalUsed)));
    }

    @Override
    public final void onProgress(int otherBalUsed, int rewardBalUsed, int reqBalance) {
        onUpdate(otherBalUsed, rewardBalUsed, reqBalance);
        requiredBalance = reqBalance;
        binding.moreNeededText.setText(fee(String.valueOf(reqBalance)));
        ((View) binding.moreNeededText.getParent()).setVisibility(View.VISIBLE);
        binding.confirmButton.setText("Add ₹" + reqBalance + " to play");
    }

    @Override
    public final void onStarted() {
        if (requiredBalance > 0) {
            Intent intent = new Intent(this, AddMoneyActivity.class);
            intent.putExtra("amount", requiredBalance);
            startActivity(intent);
        } else {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public final void onFinished() {
        finish();
    }
}
