/*
 * Shows the wallet info screen. It gives BaseActivity the layout and view model, registers itself
 * as the model's navigator, bounces the card view and subscribes the model's observer to screen
 * content; onFinish closes the activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvaro.R;
import com.talvaro.ui.dashboard.wallet.wallet_info.WalletInfoViewModel;

public class WalletInfoActivity extends BaseActivity implements FinishListener {

    private WalletInfoViewModel viewModel;
    private WalletInfoBinding binding;

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 35;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_wallet_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The model is created before super.onCreate, so getViewModel is non-null from the start
        // of that call.
        viewModel = new WalletInfoViewModel();
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
        binding = (WalletInfoBinding) viewDataBinding;
        // A throw while loading the animation or subscribing is caught here, so onCreate still
        // returns normally.
        try{
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_anim);
            binding.cardView.startAnimation(anim);
            WalletInfoViewModel model = viewModel;
            model.getDataManager();
            UserRepository.getScreenContent(26.0).subscribe(new WalletInfoViewModel.ScreenContentObserver(model));
        }
        catch (Throwable e){}
    }

    @Override
    public final void onFinish() {
        finish();
    }
}
