/*
 * Shows a card of withdrawal rules. onCreate bounces the card in and lists the Limits passed in
 * the withDrawLimits extra through a LimitsAdapter in a vertical RecyclerView. The view model can
 * close the screen through onFinish.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvaro.R;
import com.talvaro.data.model.responses.TransferInfoResponse;
import com.talvaro.ui.transactions.withdrawmoney.rules.TransferRulesCardViewModel;

import java.util.ArrayList;

public class TransferRulesActivity extends BaseActivity implements FinishListener {
    private TransferRulesCardViewModel viewModel;
    private TransferRulesCardBinding binding;
    private LimitsAdapter rulesAdapter;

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
        return R.layout.activity_transfer_rules_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The model is created before super.onCreate because getViewModel returns this field.
        viewModel = new TransferRulesCardViewModel();
        super.onCreate(savedInstanceState);
        try {
            viewModel.setNavigator(this);
            binding = (TransferRulesCardBinding) viewDataBinding;
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_anim);
            binding.cardView.startAnimation(anim);
            // The extra must be an ArrayList of Limits. If the extra is missing or of another
            // type, the failure is swallowed and the list stays empty.
            ArrayList<TransferInfoResponse.Limits> data = (ArrayList<TransferInfoResponse.Limits>)
                    getIntent().getSerializableExtra("withDrawLimits");
            rulesAdapter = new LimitsAdapter(data);
            binding.rulesList.setLayoutManager(new LinearLayoutManager(this));
            binding.rulesList.setItemAnimator(new DefaultItemAnimator());
            // Turning nested scrolling off lets the list scroll along with its parent instead of
            // on its own.
            binding.rulesList.setNestedScrollingEnabled(false);
            binding.rulesList.setAdapter(rulesAdapter);
        } catch (Throwable e) {
        }
    }

    /**
     * Called by the view model as the FinishListener to close this screen.
     */
    @Override
    public final void onFinish() {
        finish();
    }
}
