package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talvaro.R;
import com.talvaro.ui.splash.SplashActivity;
import com.talvaro.ui.update_card.UpdateCardViewModel;

public class UpdateCardActivity extends BaseActivity implements Navigator {
    private String apkUrl = "";
    private UpdateCardBinding binding;
    private UpdateCardViewModel viewModel;

    @Override
    public final BaseViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 33;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_update_card;
    }

    @Override
    public final void navigateBack() {
        try {
            finish();
            // Restarts the splash screen and passes on the same apk_url this screen was given.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(268468224);
            intent.putExtra("apk_url", this.apkUrl);
            startActivity(intent);
        } catch (Throwable e) {
        }
    }

    /**
     * Back is ignored, so this screen can be left only through navigateBack.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Created before super.onCreate so getViewModel already returns it if the base class asks
        // for it during creation.
        this.viewModel = new UpdateCardViewModel();
        super.onCreate(bundle);
        try {
            this.viewModel.setNavigator(this);
            this.binding = (UpdateCardBinding) viewDataBinding;
            // getStringExtra returns null when the extra is absent, which replaces the "" default.
            this.apkUrl = getIntent().getStringExtra("apk_url");
        } catch (Throwable e) {
        }
    }
}
