/*
 * Shows a welcome reward card that bounces in, with its text and mode taken from the launching
 * intent. In play-now mode the OK button is hidden, the play-free row shows and the play button
 * swings repeatedly. Tapping then posts a tap event and logs analytics before closing, and back is
 * ignored. Otherwise only the OK button shows and back works normally. onDestroy stops the swing
 * so it cannot keep restarting.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.attention.SwingAnimator;
import com.talvaro.R;
import com.singular.sdk.Singular;

public class WelcomeCardActivity extends BaseActivity2 {

    private CardView cardView;

    private LinearLayout playFreeLayout;

    private Button playNowButton;
    private Button okButton;
    private ImageView cashLogo;
    SwingAnimator swingAnimator;

    private String bonusText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_welcome_card);

        // Views are looked up after setContentView, which must come first for findViewById to find
        // them.
        cardView = (CardView) findViewById(R.id.cv_welcome_reward);

        TextView rewardText = (TextView) findViewById(R.id.tv_reward_amt);
        playNowButton = (Button) findViewById(R.id.btn_play_now);
        playFreeLayout = (LinearLayout) findViewById(R.id.ll_play_free);
        okButton = (Button) findViewById(R.id.btn_welcome_ok);
        cashLogo = (ImageView) findViewById(R.id.iv_cash_logo);

        // Any failure while reading extras or setting up the swing is swallowed, so the card still
        // bounces in.
        try {
            // bonusText is rendered as HTML. Only text starting with "&#8377;" makes the cash logo
            // visible, and a null text hides it and leaves the reward text as the layout sets it.
            // Other text leaves the logo as the layout sets it.
            if (getIntent() != null) {
                bonusText = getIntent().getStringExtra("Bonus_text");
                if (bonusText != null) {
                    if (bonusText.startsWith("&#8377;")) {
                        cashLogo.setVisibility(View.VISIBLE);
                    }
                    rewardText.setText(Html.fromHtml(bonusText));
                } else {
                    cashLogo.setVisibility(View.GONE);
                }

                // isPlayNow defaults to false, so a missing extra gives the OK-button mode.
                if (getIntent().getBooleanExtra("isPlayNow", false)) {

                    playFreeLayout.setVisibility(View.VISIBLE);
                    okButton.setVisibility(View.GONE);

                    swingAnimator = new SwingAnimator();
                    // The first swing waits 2000, and each later swing waits 1000, set by the
                    // listener below.
                    swingAnimator.setStartDelay(2000);
                    swingAnimator.prepare(playNowButton);
                    WelcomeCardActivity activity = this;
                    swingAnimator.addAnimatorListener(new Animator.AnimatorListener() {

                        private int count = 0;

                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Counts finished swings and restarts until 8 have run: ends 1 to 7
                            // each restart the swing and the 8th end stops it, so the button
                            // swings 8 times in all.
                            count++;

                            if (count < 8) {
                                activity.swingAnimator.setStartDelay(1000);
                                activity.swingAnimator.start();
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

                } else {
                    playFreeLayout.setVisibility(View.GONE);
                    okButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }

        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_anim);
        // Runs even when the setup above failed.
        cardView.startAnimation(bounceAnimation);
    }

    public void onStartToPlay(View view) {
        try {
            // A hidden OK button marks play-now mode, the only case that posts the event and logs
            // the tap.
            if (okButton.getVisibility() == View.GONE) {
                EventBus.getDefault().post(new WelcomeCardTapEvent());
                AnalyticsLogger.logSimpleEvent("Ngage_Welcome_card_tap");

                // The SDK call has its own guard, so its failure still lets finish() run. A
                // failure in the post or the logger instead skips finish().
                try {
                    Singular.event("Welcome_card_tap");
                } catch (Throwable ignore) {
                }
            }
            finish();
        } catch (Throwable ignore) {
        }
    }

    public void onClickCloseCard(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        try {
            // Back closes the card only while the OK button is visible; in play-now mode it does
            // nothing.
            if (okButton.getVisibility() == View.VISIBLE) {
                super.onBackPressed();
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Listeners are removed first so the counting listener cannot start another swing
            // while the animator is being cancelled.
            if (swingAnimator != null) {
                swingAnimator.removeAllListener();
                playNowButton.clearAnimation();
                swingAnimator.cancel();
            }
        } catch (Throwable ignore) {
        }
    }
}
