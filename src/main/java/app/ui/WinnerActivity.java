/*
 * Shows a winner card in one of two modes, chosen by the isNew extra. New-user mode shows the
 * title and amount and loads the stored mobile number into the card. Tapping the card requests an
 * amount transfer, and its outcome comes back through the navigator callbacks onSuccess or
 * onError. The other mode loads a game by the game_id extra and shows it through onResult, with
 * buttons that close the screen. The view model calls back into this activity as its navigator.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvaro.data.model.responses.BlockPackage;
import com.talvaro.data.model.responses.TransferAmountResponse;
import com.talvaro.ui.winner_card.WinnerViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class WinnerActivity extends BaseActivity implements WinnerNavigator {

    WinnerCardBindingImpl binding;
    private WinnerViewModel viewModel;
    private boolean isNew;
    private String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The view model is created before super.onCreate so that getViewModel already returns it
        // if it is used during base-class setup.
        viewModel = new WinnerViewModel();
        super.onCreate(savedInstanceState);
        // Everything below sits in a try that swallows any Throwable, so a failure part-way, such
        // as a null title in new-user mode, leaves the rest of the screen unconfigured without
        // closing the activity.
        try {
            viewModel.setNavigator(this);
            binding = (WinnerCardBindingImpl) viewDataBinding;
            WinnerViewModel model = viewModel;
            model.getDataManager();
            UserRepository.getScreenContent(39.0).subscribe(new WinnerViewModel.ScreenContentObserver(model));
            isNew = getIntent().getBooleanExtra("isNew", false);
            title = getIntent().getStringExtra("title");
            if (isNew) {
                binding.cvNewUserWinner.setVisibility(View.VISIBLE);
                binding.cvWinnerOld.setVisibility(View.GONE);
                binding.cvNewUserWinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WinnerViewModel transferModel = viewModel;
                        // the last character of the title holds the amount to transfer
                        int transferValue = Integer.parseInt(title.substring(title.length() - 1, title.length()));
                        // The number is read from the field at tap time; TitleObserver fills it
                        // asynchronously, so a tap before it arrives sends whatever text the field
                        // holds then.
                        String transferMobileNumber = binding.tvMobileNumber.getText().toString();
                        ArrayList<BlockPackage> blockPackages = new ArrayList<>();
                        transferModel.setIsLoading(true);
                        Single<TransferAmountResponse> transferRequest = transferModel.getDataManager()
                                .transferAmount(transferValue, transferMobileNumber, "", "Paytm", "", "", blockPackages, 1);
                        transferModel.getSchedulerProvider();
                        Single<TransferAmountResponse> scheduledRequest = transferRequest.subscribeOn(SchedulerProvider.io());
                        transferModel.getSchedulerProvider();
                        scheduledRequest.observeOn(SchedulerProvider.ui())
                                .subscribe(new WinnerViewModel.TransferObserver(transferModel, transferValue, transferMobileNumber));
                        // Clicks are disabled once the request is subscribed so repeat taps do not
                        // start a second transfer; onError turns them back on, and onSuccess
                        // leaves the screen.
                        binding.cvNewUserWinner.setClickable(false);
                    }
                });
                binding.ivCancelRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                binding.tvTitleWin.setText(title);
                try {
                    // Loads the mobile number on an IO thread and delivers it on the main thread,
                    // where TitleObserver writes it into tvMobileNumber.
                    Single.create(new TitleLoader(this)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TitleObserver(this));
                } catch (Throwable e) {
                }

                // Shows the last two characters of the title as the amount, so a title ending in
                // "50" shows "50"; a title shorter than two characters makes substring throw, and
                // the outer catch absorbs it before the animation starts.
                String amount = title.substring(title.length() - 2, title.length());
                binding.tvWinnerAmount.setText(amount);

                Animation bounceAnimation = AnimationUtils.loadAnimation(this, com.talvaro.R.anim.bounce_anim);
                binding.cvNewUserWinner.startAnimation(bounceAnimation);
            } else {
                try {
                    // A missing or non-numeric game_id makes parseInt throw; the catch then skips
                    // the game load, so onResult is never called and the game row keeps its layout
                    // visibility.
                    int game_id = Integer.parseInt(getIntent().getStringExtra("game_id"));
                    WinnerViewModel gameModel = viewModel;
                    gameModel.getCompositeDisposable()
                            .add(Single.create(new WinnerViewModel.GameLoader(gameModel, game_id)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new WinnerViewModel.GameConsumer(gameModel), new WinnerViewModel.GameErrorConsumer(gameModel)));
                } catch (Throwable ignore) {
                }

                if (!TextUtils.isEmpty(title))
                    binding.tvTitle.setText(title);

                binding.cvNewUserWinner.setVisibility(View.GONE);
                binding.cvWinnerOld.setVisibility(View.VISIBLE);
                binding.btnStartPlaying.setText("Play more");
                binding.btnStartPlaying.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                binding.ivCancelLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                Animation bounceAnimation = AnimationUtils.loadAnimation(this, com.talvaro.R.anim.bounce_anim);
                binding.cvWinnerOld.startAnimation(bounceAnimation);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final int getBindingVariable() {
        return 39;
    }

    @Override
    public final int getLayoutId() {
        return com.talvaro.R.layout.activity_winner_card;
    }

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final void onSuccess(String transId) {
        try {
            Intent intent = new Intent(this, PaytmTxtnStatusActivity.class);
            // String.valueOf turns a null id into the text "null" rather than failing.
            intent.putExtra("trans_id", String.valueOf(transId));
            startActivity(intent);
            finish();
        } catch (Throwable e) {
        }
    }

    @Override
    public final void onCancel() {
        finish();
    }

    @Override
    public final void onError(String error) {
        showErrorDialog(error);
        binding.cvNewUserWinner.setClickable(true);
    }

    @Override
    public final void onResult(GameEntity game) {
        try {
            // A null game is ignored; the image is loaded only when its value is non-empty, but
            // the name and row visibility are set either way.
            if (game == null) return;

            if (!TextUtils.isEmpty(game.image))
                ImageLoader.load(binding.ivGame, game.image);
            binding.tvGame.setText(game.name);
            binding.rlGame.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored in new-user mode, so that card closes only through the cancel icon or a
        // navigator callback.
        if (isNew)
            return;
        super.onBackPressed();
    }
}
