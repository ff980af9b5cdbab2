/*
 * Shows a wallet card for either the coin balance or the cash balance, chosen by the
 * isForCashBlance extra, and sets texts, icon and extra views for that mode. The earn/add button
 * swings to draw attention. The buttons either open AddMoneyActivity or finish with RESULT_OK and
 * a position extra of 3 or 4 for the caller to act on; the cancel icon just finishes.
 */
package app.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.attention.SwingAnimator;
import com.talvaro.R;

public class WalletCardActivity extends BaseActivity2 implements View.OnClickListener {

    private WalletCardBinding binding;
    private int coinBalance;
    private int cashBalance;
    private boolean forCashBalance;
    private SwingAnimator swingAnimator;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any error during setup is swallowed, leaving a partly built screen rather than a crash.
        try {
            binding = DataBindingUtil.setContentView(WalletCardActivity.this, R.layout.activity_wallet_card);
            // Missing extras default to 0 coins, 0 cash and coin mode.
            coinBalance = getIntent().getIntExtra("coinbalance", 0);
            cashBalance = getIntent().getIntExtra("cashbalance", 0);
            // The key is read with exactly this spelling, so the launching code must use the same
            // one.
            forCashBalance = getIntent().getBooleanExtra("isForCashBlance", false);
            binding.ivCancel.setOnClickListener(this);
            binding.btnViewWallet.setOnClickListener(this);
            binding.btnEarnAdd.setOnClickListener(this);
            if (!forCashBalance) {
                binding.tvBalance.setText(coinBalance + " coins to play");
                binding.btnEarnAdd.setText("Earn more coins");
                binding.btnViewWallet.setText("View coins wallet");

                ImageView icon = binding.ivWalletIcon;
                try {
                    Glide.with(icon.getContext()).load(Integer.valueOf(R.drawable.token)).into(icon);
                } catch (Throwable t) {
                }

                // Example: 14 coins shows the low-coins view and 15 does not. The view is never
                // hidden here, so the layout's default decides the other case.
                if (coinBalance < 15) {
                    binding.lowCoinsView.setVisibility(View.VISIBLE);
                }
            } else {

                binding.tvBalance.setText("\u20B9" + cashBalance + " to play");
                binding.btnEarnAdd.setText("Add money to play");
                binding.btnViewWallet.setText("View wallet");

                binding.cashOnlyView.setVisibility(View.VISIBLE);

                ImageView icon = binding.ivWalletIcon;
                try {
                    Glide.with(icon.getContext()).load(Integer.valueOf(R.drawable.ic_wallet_add)).into(icon);
                } catch (Throwable t) {
                }

            }

            swingAnimator = new SwingAnimator();
            // The first swing begins one second after start.
            swingAnimator.setStartDelay(1000);
            swingAnimator.prepare(binding.btnEarnAdd);

            // Swing the button twice in total.
            swingAnimator.addAnimatorListener(new Animator.AnimatorListener() {

                private int repeatCount;

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                    // The first end brings the count to 1, which is below 2, so the animator
                    // restarts after another one-second delay. The second end brings it to 2 and
                    // stops.
                    repeatCount++;

                    if (repeatCount < 2) {
                        swingAnimator.setStartDelay(1000);
                        swingAnimator.start();
                    }

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            swingAnimator.start();
        } catch (Throwable t) {

        }

    }

    @Override
    public void onClick(View v) {

        try {
            switch (v.getId()) {

                case R.id.iv_cancel:
                    finish();
                    break;
                case R.id.btn_earn_add:
                    if (forCashBalance) {
                        // This finishes without setting a result, so the caller receives
                        // RESULT_CANCELED.
                        startActivity(new Intent(WalletCardActivity.this, AddMoneyActivity.class));
                        finish();
                    } else {
                        Intent intent = new Intent();
                        // Position 3 is returned for the earn-coins choice.
                        intent.putExtra("position", 3);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    break;
                case R.id.btn_view_wallet:
                    Intent intent = new Intent();
                    // Position 4 is returned for view wallet, in either mode.
                    intent.putExtra("position", 4);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        } catch (Throwable t) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (swingAnimator != null) {
                // Listeners are removed before cancel, because cancelling fires onAnimationEnd and
                // the listener would otherwise restart the swing during teardown.
                swingAnimator.removeAllListener();
                binding.btnEarnAdd.clearAnimation();
                swingAnimator.cancel();
            }

        } catch (Throwable t) {

        }
    }
}
