/*
 * Runs a nine-card scratch screen where each card starts covered. One of the share-named callbacks
 * picks the single position that shows winValue, fills the other eight from otherCards, and turns
 * only that card's scratch view into a live scratch layer. Scratching past a 0.7 ratio flips the
 * other eight face up and drops them off screen. The controller's clearCallback, a
 * ScratchRevealTask, starts the chain ScratchWinTask then ScratchRedeemObserver, which redeems
 * cardId and finishes the activity. State comes from the intent extras read in onCreate, plus the
 * package-private binding and handler fields that the helper classes reach into directly. Card
 * numbers 1 to 9 index scratchSlotN, scratchViewN and rewardCoinsViewN, but the matching CardView
 * follows the fixed order cardSlot5, 9, 8, 3, 2, 7, 6, 1, 4.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvaro.R;
import com.talvaro.ui.daily_reward.DailyRewardViewModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

/**
 * Each ShareEventListener override below reveals one fixed card position, except onShareAll, which
 * finishes the activity; the touch listener turns touches on the card slots into performClick
 * calls.
 */
public class ScratchCardActivity extends BaseActivity
        implements ShareEventListener, View.OnTouchListener {

    /**
     * Cast from the base class's viewDataBinding in onCreate and null until super.onCreate
     * returns; left package-private because ScratchWinTask, ShakeAnimationListener and the Glide
     * callbacks read views through it.
     */
    DailyRewardBinding binding;

    /**
     * Card id from the card_id extra, 0 when the extra is absent; ScratchRedeemObserver sends it
     * together with the user id when redeeming.
     */
    int cardId;

    /**
     * Text shown on the chosen card, read from the win_value extra; every reveal handler does
     * nothing while it is null or blank after trimming.
     */
    private String winValue;

    /**
     * Assigned in onCreate; ScratchRedeemObserver uses its composite disposable and its result and
     * error consumers for the redeem request.
     */
    DailyRewardViewModel viewModel;

    /**
     * Created with the no-argument constructor while the activity is built, so it posts to the
     * main looper; ShakeAnimationListener and ScratchRevealTask schedule their delayed work on it.
     */
    Handler handler = new Handler();

    /**
     * Values for the eight non-winning positions. Handlers read indices 0 to 7, so a reveal
     * completes only with at least eight entries; with a shorter list the get call throws inside
     * the handler's try and the rest of that handler is skipped.
     */
    private ArrayList<String> otherCards = null;

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 7;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_daily_reward_crad;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // One try around the whole setup swallows any Throwable, so a failure at any step skips
        // everything after it, including the touch listeners attached at the end.
        try {
            // A window feature has to be requested before any content is set, so this runs ahead
            // of super.onCreate, which produces the viewDataBinding read just after it.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            // Assigned before super.onCreate so getViewModel returns the instance rather than null
            // from the start of the base setup.
            viewModel = new DailyRewardViewModel();
            super.onCreate(savedInstanceState);
            binding = (DailyRewardBinding) viewDataBinding;
            viewModel.setNavigator(this);
            final ScratchCardActivity activity = this;
            // Glide loads ic_scratch_here asynchronously; when it arrives, the same drawable
            // becomes the background of all nine scratchSlot views, covering every card until a
            // reveal handler changes them.
            Glide.with(this).load(R.drawable.ic_scratch_here)
                    .into(new ImageTarget() {
                        @Override
                        public void onImageLoaded(Object o) {
                            Drawable drawable = (Drawable) o;
                            activity.binding.scratchSlot1.setBackground(drawable);
                            activity.binding.scratchSlot2.setBackground(drawable);
                            activity.binding.scratchSlot3.setBackground(drawable);
                            activity.binding.scratchSlot4.setBackground(drawable);
                            activity.binding.scratchSlot5.setBackground(drawable);
                            activity.binding.scratchSlot6.setBackground(drawable);
                            activity.binding.scratchSlot7.setBackground(drawable);
                            activity.binding.scratchSlot8.setBackground(drawable);
                            activity.binding.scratchSlot9.setBackground(drawable);
                        }
                    });
            AnalyticsLogger.logSimpleEvent("Ngage_Scratch_Screen");
            // Describes an 800 ms scale-up of rootLayout from 0.1 to full size on both axes; the
            // builder's fields are filled before ViewTransition is constructed from it.
            ViewTransition.Builder transitionBuilder = new ViewTransition.Builder(binding.rootLayout);
            transitionBuilder.effect = new TransitionEffect((byte) 0);
            transitionBuilder.animators = new Animator[] {
                    ObjectAnimator.ofPropertyValuesHolder(
                            binding.rootLayout,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.1f,1.0f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.1f,1.0f))
                            .setDuration(800)
            };
            transitionBuilder.transition = new ViewTransition(transitionBuilder, (byte) 0);
            // Whether the scale completes or is cancelled, any view Animation left on rootLayout
            // is cleared so it cannot keep affecting the root.
            transitionBuilder.transition.animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    activity.binding.rootLayout.clearAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    activity.binding.rootLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            // Without extras, winValue and otherCards stay null and cardId stays 0, so every
            // reveal handler's guard fails and no card can be revealed.
            if (getIntent().getExtras() != null) {
                winValue = getIntent().getExtras().getString("win_value");
                cardId = getIntent().getExtras().getInt("card_id", 0);
                // Null when the extra is missing, which the reveal guards also treat as nothing to
                // show.
                otherCards = getIntent().getStringArrayListExtra("other_cards");
            }
            final ScratchCardActivity activity2 = this;

            // Reads the hand-hint counter stored under twoTimesHandAnim on the io scheduler and
            // delivers it on the main thread, where views may be touched. A missing or non-numeric
            // value makes Integer.parseInt throw, which is routed to onError and ignored, so no
            // hint appears.
            Single.create(new SingleOnSubscribe<Integer>() {
                @Override
                public void subscribe(SingleEmitter<Integer> emitter)  {
                    try {
                        int handAnimCount = Integer.parseInt(UserRepository.getInstance().prefs
                                .database.getDbKeyValueDao().getValue(PrefKeys.twoTimesHandAnim));
                        emitter.onSuccess(handAnimCount);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Integer handAnimCount) {
                            try {
                                // A counter of 1 shows the hint and stores 2, a counter of 2 shows
                                // it and stores 3, and any other value shows nothing. Starting
                                // from a stored 1 and with only these writes, the hint plays on
                                // two visits and is then suppressed by the 3.
                                if (handAnimCount == 1) {
                                    activity2.binding.handImage.setVisibility(View.VISIBLE);
                                    // Apply the animation
                                    try {
                                        Animation animation = AnimationUtils.loadAnimation(activity2.getApplicationContext(),
                                                R.anim.shake_anim);
                                        activity2.binding.handImage.startAnimation(animation);
                                        // ShakeAnimationListener keeps the hand visible while
                                        // shaking and hides it 500 ms after the shake ends.
                                        animation.setAnimationListener(new ShakeAnimationListener(activity2));
                                    } catch (Exception e) {
                                    }
                                    // The counter advances even when loading or starting the
                                    // animation failed, because that failure is caught just above.
                                    UserRepository.getInstance().saveSetting(PrefKeys.twoTimesHandAnim, "2");
                                } else if (handAnimCount == 2) {
                                    activity2.binding.handImage.setVisibility(View.VISIBLE);
                                    try {
                                        Animation animation = AnimationUtils.loadAnimation(activity2.getApplicationContext(),
                                                R.anim.shake_anim);
                                        activity2.binding.handImage.startAnimation(animation);
                                        animation.setAnimationListener(new ShakeAnimationListener(activity2));
                                    } catch (Exception e) {
                                    }
                                    UserRepository.getInstance().saveSetting(PrefKeys.twoTimesHandAnim, "3");
                                }
                            } catch (Throwable ignored) {
                            }
                        }

                        // Read or parse failures end here with no effect; the hand image keeps
                        // whatever visibility the layout gave it.
                        @Override
                        public void onError(Throwable e) {

                        }
                    });

            // Only the nine card slots get this touch listener, attached in card-number order 1 to
            // 9.
            binding.cardSlot5.setOnTouchListener(this);
            binding.cardSlot9.setOnTouchListener(this);
            binding.cardSlot8.setOnTouchListener(this);
            binding.cardSlot3.setOnTouchListener(this);
            binding.cardSlot2.setOnTouchListener(this);
            binding.cardSlot7.setOnTouchListener(this);
            binding.cardSlot6.setOnTouchListener(this);
            binding.cardSlot1.setOnTouchListener(this);
            binding.cardSlot4.setOnTouchListener(this);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            switch (view.getId()) {
                case R.id.cv_one:
                    binding.cardSlot5.performClick();
                    break;
                case R.id.cv_two:
                    binding.cardSlot9.performClick();
                    break;
                case R.id.cv_three:
                    binding.cardSlot8.performClick();
                    break;
                case R.id.cv_four:
                    binding.cardSlot3.performClick();
                    break;
                case R.id.cv_five:
                    binding.cardSlot2.performClick();
                    break;
                case R.id.cv_six:
                    binding.cardSlot7.performClick();
                    break;
                case R.id.cv_seven:
                    binding.cardSlot6.performClick();
                    break;
                case R.id.cv_eight:
                    binding.cardSlot1.performClick();
                    break;
                case R.id.cv_nine:
                    binding.cardSlot4.performClick();
                    break;
            }
        } catch (Throwable ignored) {
        }
        // Returning false leaves the event unconsumed, so the touched view's own touch handling
        // still runs.
        return false;
    }

    @Override
    public final void onShareChooser() {
        try {
            if (otherCards != null && otherCards.size() > 0 &&
                    winValue != null && !TextUtils.isEmpty(winValue.trim())) {
                // Only the third flag is true, so cardSlot8 stays active while the other eight
                // slots are disabled, zoom out and receive the ic_scratch cover.
                setCardsClickable(false, false, true, false, false, false,
                        false, false, false);
                // Example: with otherCards a to h, rewardCoinsView1 to 9 become a, b, winValue, c,
                // d, e, f, g, h; winValue is inserted at the card's number and the list fills the
                // remaining slots in order.
                setCardTexts(otherCards.get(0), otherCards.get(1), winValue, otherCards.get(2),
                        otherCards.get(3), otherCards.get(4), otherCards.get(5), otherCards.get(6),
                        otherCards.get(7));
                // scratchSlot3 is the container passed to setupScratchView; making it transparent
                // removes the ic_scratch_here cover so only scratchView3 covers the value.
                binding.scratchSlot3.setBackgroundColor(Color.TRANSPARENT);
                binding.scratchView3.setVisibility(View.VISIBLE);
                // Not clickable, but the controller set as its OnTouchListener still gets events,
                // because touch delivery needs the view to be enabled, not clickable.
                binding.scratchView3.setClickable(false);
                setupScratchView(binding.scratchView3, binding.scratchSlot3,
                        binding.cardSlot8, binding.rewardCoinsView3, binding.rewardCoinsTextThree,
                        binding.youWonTextThree, 3);
                // Runs after setup, so from now on performClick calls coming from onTouch reach no
                // click listener.
                clearCardClickListeners();
                AnalyticsLogger.logSimpleEvent("Ngage_User_scratch");
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onShareAll() {
        finish();
    }

    @Override
    public final void onShareFacebook() {
        try {
            if (otherCards != null && otherCards.size() > 0 && winValue != null &&
                    !TextUtils.isEmpty(winValue.trim())) {
                setCardsClickable(false, true, false, false, false, false,
                        false, false, false);
                setCardTexts(otherCards.get(0), winValue, otherCards.get(1), otherCards.get(2),
                        otherCards.get(3), otherCards.get(4), otherCards.get(5), otherCards.get(6),
                        otherCards.get(7));
                binding.scratchSlot2.setBackgroundColor(Color.TRANSPARENT);
                binding.scratchView2.setVisibility(View.VISIBLE);
                binding.scratchView2.setClickable(false);
                setupScratchView(binding.scratchView2, binding.scratchSlot2,
                        binding.cardSlot9, binding.rewardCoinsView2,
                        binding.rewardCoinsTextTwo, binding.youWonTextTwo, 2);
                clearCardClickListeners();
                AnalyticsLogger.logSimpleEvent("Ngage_User_scratch");
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onShareInstagram() {
        try {

            if (otherCards != null && otherCards.size() > 0 && winValue != null &&
                    !TextUtils.isEmpty(winValue.trim())) {
                setCardsClickable(false, false, false, false, false, false,
                        true, false, false);
                setCardTexts(otherCards.get(0), otherCards.get(1), otherCards.get(2),
                        otherCards.get(3), otherCards.get(4), otherCards.get(5), winValue,
                        otherCards.get(6), otherCards.get(7));
                binding.scratchSlot7.setBackgroundColor(Color.TRANSPARENT);
                binding.scratchView7.setVisibility(View.VISIBLE);
                binding.scratchView7.setClickable(false);
                setupScratchView(binding.scratchView7, binding.scratchSlot7,
                        binding.cardSlot6, binding.rewardCoinsView7,
                        binding.rewardCoinsTextSeven, binding.youWonTextSeven, 7);
                clearCardClickListeners();
                AnalyticsLogger.logSimpleEvent("Ngage_User_scratch");
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onShareLink() {
        try {
            if (otherCards != null && otherCards.size() > 0 && winValue != null &&
                    !TextUtils.isEmpty(winValue.trim())) {
                setCardsClickable(true, false, false, false, false, false,
                        false, false, false);
                setCardTexts(winValue, otherCards.get(0), otherCards.get(1), otherCards.get(2),
                        otherCards.get(3), otherCards.get(4), otherCards.get(5), otherCards.get(6),
                        otherCards.get(7));
                binding.scratchSlot1.setBackgroundColor(Color.TRANSPARENT);
                binding.scratchView1.setVisibility(View.VISIBLE);
                binding.scratchView1.setClickable(false);
                setupScratchView(binding.scratchView1, binding.scratchSlot1,
                        binding.cardSlot5, binding.rewardCoinsView1,
                        binding.rewardCoinsTextOne, binding.youWonTextOne, 1);
                clearCardClickListeners();
                AnalyticsLogger.logSimpleEvent("Ngage_User_scratch");
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onCaptureScreen() {
        try {
            if (otherCards != null && otherCards.size() > 0 && winValue != null &&
                    !TextUtils.isEmpty(winValue.trim())) {
                setCardsClickable(false, false, false, true, false, false,
                        false, false, false);
                setCardTexts(otherCards.get(0), otherCards.get(1), otherCards.get(2), winValue,
                        otherCards.get(3), otherCards.get(4), otherCards.get(5), otherCards.get(6),
                        otherCards.get(7));
                binding.scratchSlot4.setBackgroundColor(Color.TRANSPARENT);

                binding.scratchView4.setVisibility(View.VISIBLE);
                binding.scratchView4.setClickable(false);
                setupScratchView(binding.scratchView4, binding.scratchSlot4,
                        binding.cardSlot3, binding.rewardCoinsView4,
                        binding.rewardCoinsTextFour, binding.youWonTextFour, 4);
                // Repeats the non-clickable setting after setupScratchView has attached the
                // controller to scratchView4.
                binding.scratchView4.setClickable(false);
                clearCardClickListeners();
                AnalyticsLogger.logSimpleEvent("Ngage_User_scratch");
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onRetry() {
        try {
            if (otherCards != null && otherCards.size() > 0 && winValue != null &&
                    !TextUtils.isEmpty(winValue.trim())) {
                setCardsClickable(false, false, false, false, false, true,
                        false, false, false);
                setCardTexts(otherCards.get(0), otherCards.get(1), otherCards.get(2),
                        otherCards.get(3), otherCards.get(4), winValue, otherCards.get(5),
                        otherCards.get(6), otherCards.get(7));
                binding.scratchSlot6.setBackgroundColor(Color.TRANSPARENT);
                binding.scratchView6.setVisibility(View.VISIBLE);
                binding.scratchView6.setClickable(false);
                setupScratchView(binding.scratchView6, binding.scratchSlot6,
                        binding.cardSlot7, binding.rewardCoinsView6,
                        binding.rewardCoinsTextSix, binding.youWonTextSix, 6);
                clearCardClickListeners();
                AnalyticsLogger.logSimpleEvent("Ngage_User_scratch");
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onSaveImage() {
        try {
            if (otherCards != null && otherCards.size() > 0 && winValue != null &&
                    !TextUtils.isEmpty(winValue.trim())) {
                setCardsClickable(false, false, false, false, false, false,
                        false, false, true);
                setCardTexts(otherCards.get(0), otherCards.get(1), otherCards.get(2),
                        otherCards.get(3), otherCards.get(4), otherCards.get(5), otherCards.get(6),
                        otherCards.get(7), winValue);
                binding.scratchSlot9.setBackgroundColor(Color.TRANSPARENT);
                binding.scratchView9.setVisibility(View.VISIBLE);
                binding.scratchView9.setClickable(false);
                setupScratchView(binding.scratchView9, binding.scratchSlot9,
                        binding.cardSlot4, binding.rewardCoinsView9,
                        binding.rewardCoinsTextNine, binding.youWonTextNine, 9);
                clearCardClickListeners();
                AnalyticsLogger.logSimpleEvent("Ngage_User_scratch");
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onShowError() {
        try {
            if (otherCards != null && otherCards.size() > 0 && winValue != null &&
                    !TextUtils.isEmpty(winValue.trim())) {
                setCardsClickable(false, false, false, false,
                        false, false, false, true, false);
                setCardTexts(otherCards.get(0), otherCards.get(1), otherCards.get(2),
                        otherCards.get(3), otherCards.get(4), otherCards.get(5), otherCards.get(6),
                        winValue, otherCards.get(7));
                binding.scratchSlot8.setBackgroundColor(Color.TRANSPARENT);
                binding.scratchView8.setVisibility(View.VISIBLE);
                binding.scratchView8.setClickable(false);
                setupScratchView(binding.scratchView8, binding.scratchSlot8,
                        binding.cardSlot1, binding.rewardCoinsView8,
                        binding.rewardCoinsTextEight, binding.youWonTextEight, 8);
                clearCardClickListeners();
                AnalyticsLogger.logSimpleEvent("Ngage_User_scratch");
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onClose() {
        try {
            if (otherCards != null && otherCards.size() > 0 && winValue != null &&
                    !TextUtils.isEmpty(winValue.trim())) {
                setCardsClickable(false, false, false, false, true, false,
                        false, false, false);
                setCardTexts(otherCards.get(0), otherCards.get(1), otherCards.get(2), otherCards.get(3),
                        winValue, otherCards.get(4), otherCards.get(5), otherCards.get(6),
                        otherCards.get(7));
                binding.scratchSlot5.setBackgroundColor(Color.TRANSPARENT);
                binding.scratchView5.setVisibility(View.VISIBLE);
                binding.scratchView5.setClickable(false);
                setupScratchView(binding.scratchView5, binding.scratchSlot5,
                        binding.cardSlot2, binding.rewardCoinsView5,
                        binding.rewardCoinsTextFive, binding.youWonTextFive, 5);
                clearCardClickListeners();
                AnalyticsLogger.logSimpleEvent("Ngage_User_scratch");
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Flags are card numbers 1 to 9 and apply to cardSlot5, 9, 8, 3, 2, 7, 6, 1, 4 in that order.
     * A true flag makes the slot clickable and enabled and does nothing more. A false flag
     * disables it, plays zoom_out on it and, once Glide delivers ic_scratch, sets that drawable
     * behind the matching scratchSlotN. Example: a single true third flag keeps cardSlot8 active
     * and sends the other eight through the false branch.
     */
    private void setCardsClickable(boolean card1, boolean card2, boolean card3, boolean card4,
                                   boolean card5, boolean card6, boolean card7, boolean card8,
                                   boolean card9) {
        try {
            binding.cardSlot5.setClickable(card1);
            binding.cardSlot9.setClickable(card2);
            binding.cardSlot8.setClickable(card3);
            binding.cardSlot3.setClickable(card4);
            binding.cardSlot2.setClickable(card5);
            binding.cardSlot7.setClickable(card6);
            binding.cardSlot6.setClickable(card7);
            binding.cardSlot1.setClickable(card8);
            binding.cardSlot4.setClickable(card9);


            // Disabling also stops onTouch for these slots, since a disabled view does not run its
            // OnTouchListener.
            binding.cardSlot5.setEnabled(card1);
            binding.cardSlot9.setEnabled(card2);
            binding.cardSlot8.setEnabled(card3);
            binding.cardSlot3.setEnabled(card4);
            binding.cardSlot2.setEnabled(card5);
            binding.cardSlot7.setEnabled(card6);
            binding.cardSlot6.setEnabled(card7);
            binding.cardSlot1.setEnabled(card8);
            binding.cardSlot4.setEnabled(card9);

            // Captured for the Glide callbacks, which run later and reach the views through this
            // activity's binding.
            final ScratchCardActivity activity = this;
            if (!card1) {
                // Each animation load has its own try, so a failure there still lets the cover
                // image load for that slot.
                try {
                    binding.cardSlot5.startAnimation(
                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out));
                } catch (Throwable e) {
                }
                Glide.with(this).load(R.drawable.ic_scratch)
                        .into(new ImageTarget() {
                            @Override
                            public void onImageLoaded(Object o) {
                                Drawable drawable = (Drawable) o;
                                activity.binding.scratchSlot1.setBackground(drawable);
                            }
                        });
            }
            if (!card2) {
                try {
                    binding.cardSlot9.startAnimation(
                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out));
                } catch (Throwable e) {
                }
                Glide.with(this).load(R.drawable.ic_scratch)
                        .into(new ImageTarget() {
                            @Override
                            public void onImageLoaded(Object o) {
                                Drawable drawable = (Drawable) o;
                                activity.binding.scratchSlot2.setBackground(drawable);
                            }
                        });
            }
            if (!card3) {
                try {
                    binding.cardSlot8.startAnimation(
                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out));
                } catch (Throwable e) {
                }
                Glide.with(this).load(R.drawable.ic_scratch)
                        .into(new ImageTarget() {
                            @Override
                            public void onImageLoaded(Object o) {
                                Drawable drawable = (Drawable) o;
                                activity.binding.scratchSlot3.setBackground(drawable);
                            }
                        });
            }
            if (!card4) {
                try {
                    binding.cardSlot3.startAnimation(
                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out));
                } catch (Throwable e) {
                }
                Glide.with(this).load(R.drawable.ic_scratch)
                        .into(new ImageTarget() {
                            @Override
                            public void onImageLoaded(Object o) {
                                Drawable drawable = (Drawable) o;
                                activity.binding.scratchSlot4.setBackground(drawable);
                            }
                        });
            }
            if (!card5) {
                try {
                    binding.cardSlot2.startAnimation(
                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out));
                } catch (Throwable e) {
                }
                Glide.with(this).load(R.drawable.ic_scratch)
                        .into(new ImageTarget() {
                            @Override
                            public void onImageLoaded(Object o) {
                                Drawable drawable = (Drawable) o;
                                activity.binding.scratchSlot5.setBackground(drawable);
                            }
                        });
            }
            if (!card6) {
                try {
                    binding.cardSlot7.startAnimation(
                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out));
                } catch (Throwable e) {
                }
                Glide.with(this).load(R.drawable.ic_scratch)
                        .into(new ImageTarget() {
                            @Override
                            public void onImageLoaded(Object o) {
                                Drawable drawable = (Drawable) o;
                                activity.binding.scratchSlot6.setBackground(drawable);
                            }
                        });
            }
            if (!card7) {
                try {
                    binding.cardSlot6.startAnimation(
                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out));
                } catch (Throwable e) {
                }
                Glide.with(this).load(R.drawable.ic_scratch)
                        .into(new ImageTarget() {
                            @Override
                            public void onImageLoaded(Object o) {
                                Drawable drawable = (Drawable) o;
                                activity.binding.scratchSlot7.setBackground(drawable);
                            }
                        });
            }
            if (!card8) {
                try {
                    binding.cardSlot1.startAnimation(
                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out));
                } catch (Throwable e) {
                }
                Glide.with(this).load(R.drawable.ic_scratch)
                        .into(new ImageTarget() {
                            @Override
                            public void onImageLoaded(Object o) {
                                Drawable drawable = (Drawable) o;
                                activity.binding.scratchSlot8.setBackground(drawable);
                            }
                        });
            }
            if (!card9) {
                try {
                    binding.cardSlot4.startAnimation(
                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out));
                } catch (Throwable e) {
                }
                Glide.with(this).load(R.drawable.ic_scratch)
                        .into(new ImageTarget() {
                            @Override
                            public void onImageLoaded(Object o) {
                                Drawable drawable = (Drawable) o;
                                activity.binding.scratchSlot9.setBackground(drawable);
                            }
                        });
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Detaches click listeners from all nine slots. View.setOnClickListener marks a non-clickable
     * view clickable even when given null, so after this the slots report clickable again, while
     * the disabled state from setCardsClickable stays.
     */
    private void clearCardClickListeners() {
        try {
            binding.cardSlot5.setOnClickListener(null);
            binding.cardSlot9.setOnClickListener(null);
            binding.cardSlot8.setOnClickListener(null);
            binding.cardSlot3.setOnClickListener(null);
            binding.cardSlot2.setOnClickListener(null);
            binding.cardSlot7.setOnClickListener(null);
            binding.cardSlot6.setOnClickListener(null);
            binding.cardSlot1.setOnClickListener(null);
            binding.cardSlot4.setOnClickListener(null);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Two-stage flip on scaleX: a 250 ms decelerating shrink to zero width, then an
     * accelerate-decelerate regrowth using ObjectAnimator's default duration. The face is swapped
     * at the midpoint while the card is edge-on. cardNumber picks the scratchSlotN that turns
     * transparent, the card slot that turns white and the reward views that become visible, using
     * the usual card-number-to-slot map. A number outside 1 to 9 skips the swap but still flips
     * and drops the card.
     */
    private void flipCardOut(View cardView, final int cardNumber) {
        try {
            final View finalCardView = cardView;
            ObjectAnimator flipOutAnimator = ObjectAnimator.ofFloat(cardView, "scaleX", 1.0f, 0.0f);
            final ObjectAnimator flipInAnimator = ObjectAnimator.ofFloat(cardView, "scaleX", 0.0f,
                    1.0f);
            flipOutAnimator.setInterpolator(new DecelerateInterpolator());
            flipInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            flipOutAnimator.setDuration(250);
            final ScratchCardActivity activity = this;
            flipOutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    switch (cardNumber) {
                        case 1:
                            activity.binding.scratchSlot1.setBackgroundColor(Color.TRANSPARENT);
                            activity.binding.cardSlot5.setCardBackgroundColor(Color.WHITE);
                            activity.binding.rewardCoinsTextOne.setVisibility(View.VISIBLE);
                            activity.binding.rewardCoinsView1.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            activity.binding.scratchSlot2.setBackgroundColor(Color.TRANSPARENT);
                            activity.binding.cardSlot9.setCardBackgroundColor(Color.WHITE);
                            activity.binding.rewardCoinsTextTwo.setVisibility(View.VISIBLE);
                            activity.binding.rewardCoinsView2.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            activity.binding.scratchSlot3.setBackgroundColor(Color.TRANSPARENT);
                            activity.binding.cardSlot8.setCardBackgroundColor(Color.WHITE);
                            activity.binding.rewardCoinsTextThree.setVisibility(View.VISIBLE);
                            activity.binding.rewardCoinsView3.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            activity.binding.scratchSlot4.setBackgroundColor(Color.TRANSPARENT);
                            activity.binding.cardSlot3.setCardBackgroundColor(Color.WHITE);
                            activity.binding.rewardCoinsTextFour.setVisibility(View.VISIBLE);
                            activity.binding.rewardCoinsView4.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            activity.binding.scratchSlot5.setBackgroundColor(Color.TRANSPARENT);
                            activity.binding.cardSlot2.setCardBackgroundColor(Color.WHITE);
                            activity.binding.rewardCoinsTextFive.setVisibility(View.VISIBLE);
                            activity.binding.rewardCoinsView5.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            activity.binding.scratchSlot6.setBackgroundColor(Color.TRANSPARENT);
                            activity.binding.cardSlot7.setCardBackgroundColor(Color.WHITE);
                            activity.binding.rewardCoinsTextSix.setVisibility(View.VISIBLE);
                            activity.binding.rewardCoinsView6.setVisibility(View.VISIBLE);
                            break;
                        case 7:
                            activity.binding.scratchSlot7.setBackgroundColor(Color.TRANSPARENT);
                            activity.binding.cardSlot6.setCardBackgroundColor(Color.WHITE);
                            activity.binding.rewardCoinsTextSeven.setVisibility(View.VISIBLE);
                            activity.binding.rewardCoinsView7.setVisibility(View.VISIBLE);
                            break;
                        case 8:
                            activity.binding.scratchSlot8.setBackgroundColor(Color.TRANSPARENT);
                            activity.binding.cardSlot1.setCardBackgroundColor(Color.WHITE);
                            activity.binding.rewardCoinsTextEight.setVisibility(View.VISIBLE);
                            activity.binding.rewardCoinsView8.setVisibility(View.VISIBLE);
                            break;
                        case 9:
                            activity.binding.scratchSlot9.setBackgroundColor(Color.TRANSPARENT);
                            // Same white as Color.WHITE in the other cases.
                            activity.binding.cardSlot4.setCardBackgroundColor(
                                    Color.parseColor("#FFFFFF"));
                            activity.binding.rewardCoinsTextNine.setVisibility(View.VISIBLE);
                            activity.binding.rewardCoinsView9.setVisibility(View.VISIBLE);
                            break;
                    }
                    // The regrowth starts only from the shrink's end callback, so the new face is
                    // in place before any of it is visible.
                    flipInAnimator.start();
                }
            });
            flipInAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Once the card is back at full width, it is handed to
                    // startTransitionAnimation, which drops it off screen and sets it GONE.
                    activity.startTransitionAnimation(finalCardView);
                }
            });
            flipOutAnimator.start();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sets text1 to text9 on rewardCoinsView1 to 9 by number, with no remapping to card slots;
     * callers place winValue at the chosen card's number.
     */
    private void setCardTexts(String text1, String text2, String text3, String text4,
                              String text5, String text6, String text7, String text8, String text9) {
        try {
            binding.rewardCoinsView1.setText(text1);
            binding.rewardCoinsView2.setText(text2);
            binding.rewardCoinsView3.setText(text3);
            binding.rewardCoinsView4.setText(text4);
            binding.rewardCoinsView5.setText(text5);
            binding.rewardCoinsView6.setText(text6);
            binding.rewardCoinsView7.setText(text7);
            binding.rewardCoinsView8.setText(text8);
            binding.rewardCoinsView9.setText(text9);

        } catch (Throwable ignored) {
        }
    }

    /**
     * Makes scratchView a scratchable layer over scratchViewCard for card number index, then
     * styles card and its text views as the one live card. A ScratchController holds the settings
     * and becomes the layer's OnTouchListener. A ScratchLayoutDrawer erases along strokes with a
     * CLEAR-mode paint, and a ThresholdProcessor passes the scratched fraction to the listener
     * built here. Any Throwable stops the setup and is swallowed.
     */
    private void setupScratchView(View scratchView, final View scratchViewCard, CardView card,
                                  final TextView rewardCoin, final TextView rupeeText,
                                  final TextView youWonText, final int index) {
        try {
            ScratchController controller = new ScratchController(this);
            // Matches the percent > 0.7 test in the listener below.
            controller.thresholdRatio = 0.7;
            int radiusInDp = 15; //touch radius for scratch area
            float scale = getResources().getDisplayMetrics().density;
            // Converts 15 dp to pixels, rounding half up: at density 3.0, 15 * 3.0 + 0.5 = 45.5,
            // truncated to 45 px; at density 1.5, 22.5 + 0.5 = 23 px.
            int pixel = (int) (radiusInDp * scale + 0.5f);
            controller.touchRadius = pixel;
            controller.clearOnThreshold = true;
            controller.fadeOnClear = true;
            final ScratchCardActivity activity = this;
            // Stored on the controller and also kept in a local so it can be handed to an existing
            // processor right away.
            ThresholdChecker.Listener thresholdListener = controller.thresholdListener =
                    new ThresholdChecker.Listener() {

                        @Override
                        public void onScratchPercentChanged(double percent) {
                            // Strictly above 0.7, so exactly 0.7 does nothing. index chooses the
                            // single false flag, so every card except the scratched one is flipped
                            // and dropped. Example: card 3 reaching 0.75 leaves cardSlot8 alone
                            // and processes cardSlot5, 9, 3, 2, 7, 6, 1 and 4.
                            if (percent > 0.7) {
                                switch (index) {
                                    case 1:
                                        try {
                                            activity.hideCardsAndRevealNext(false, true, true, true,
                                                    true, true, true, true, true);
                                        } catch (Throwable ignored) {
                                        }
                                        break;
                                    case 2:
                                        try {
                                            activity.hideCardsAndRevealNext(true, false, true, true,
                                                    true, true, true, true, true);
                                        } catch (Throwable ignored) {
                                        }
                                        break;
                                    case 3:
                                        try {
                                            activity.hideCardsAndRevealNext(true, true, false, true,
                                                    true, true, true, true, true);
                                        } catch (Throwable ignored) {
                                        }
                                        break;
                                    case 4:
                                        try {
                                            activity.hideCardsAndRevealNext(true, true, true, false,
                                                    true, true, true, true, true);
                                        } catch (Throwable ignored) {
                                        }
                                        break;
                                    case 5:
                                        try {
                                            activity.hideCardsAndRevealNext(true, true, true, true,
                                                    false, true, true, true, true);
                                        } catch (Throwable ignored) {
                                        }
                                        break;
                                    case 6:
                                        try {
                                            activity.hideCardsAndRevealNext(true, true, true, true,
                                                    true, false, true, true, true);
                                        } catch (Throwable ignored) {
                                        }
                                        break;
                                    case 7:
                                        try {
                                            activity.hideCardsAndRevealNext(true, true, true, true,
                                                    true, true, false, true, true);
                                        } catch (Throwable ignored) {
                                        }
                                        break;
                                    case 8:
                                        try {
                                            activity.hideCardsAndRevealNext(true, true, true, true,
                                                    true, true, true, false, true);
                                        } catch (Throwable ignored) {
                                        }
                                        break;
                                    case 9:
                                        try {
                                            activity.hideCardsAndRevealNext(true, true, true, true,
                                                    true, true, true, true, false);
                                        } catch (Throwable ignored) {
                                        }
                                        break;
                                }
                            }
                        }

                    };
            // If the new controller already owns a processor, its checker gets the listener now; a
            // fresh processor is wired again further down.
            if (controller.thresholdProcessor != null) {
                controller.thresholdProcessor.thresholdChecker.listener = thresholdListener;
            }

            // A ScratchRevealTask for this card, which starts the delayed win and redeem chain
            // through the activity's handler.
            controller.clearCallback = new ScratchRevealTask(this, card);
            // A running processor is cancelled before the views are swapped in, and again just
            // before the drawer is set up.
            if (controller.thresholdProcessor != null && controller.thresholdProcessor.active) {
                controller.thresholdProcessor.cancel();
            }

            // Attach the scratchable layout and the view behind it
            controller.view = new WeakReference<>(scratchView);
            // The controller holds the views only weakly; layout is read back at once and is null
            // only if scratchView was null.
            controller.containerView = new WeakReference<>(scratchViewCard);
            View layout = controller.view.get();
            if (layout == null) {
                // The method's own catch absorbs this, so a null scratchView leaves the card
                // without a scratch layer and skips the styling below.
                throw new IllegalStateException("Cannot attach to a null View! Ensure you call attach(View, View) with valid Views!");
            }
            if (controller.thresholdProcessor != null && controller.thresholdProcessor.active) {
                controller.thresholdProcessor.cancel();
            }
            if (layout != null) {
                layout.clearAnimation();
                layout.setVisibility(View.VISIBLE);
                layout.invalidate();
                // The drawer holds the layout weakly and the controller directly; the controller
                // keeps it afterwards as layoutDrawer.
                ScratchLayoutDrawer drawer = new ScratchLayoutDrawer<>();
                View behindView = controller.containerView.get();
                drawer.layoutReference = new WeakReference<>(layout);
                drawer.controller = controller;
                // The layout must run onDraw for the erasing strokes to be drawn. Hardware
                // acceleration is turned off for it, since the CLEAR-mode paint is meant to erase
                // pixels of the view's own drawing.
                layout.setWillNotDraw(false);
                ViewHelper.disableHardwareAcceleration(layout);
                // Paint that clears the scratched path
                drawer.clearPaint = new Paint();
                drawer.clearPaint.setAlpha(255);
                drawer.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                drawer.clearPaint.setStyle(Paint.Style.STROKE);
                drawer.clearPaint.setStrokeCap(Paint.Cap.ROUND);
                drawer.clearPaint.setStrokeJoin(Paint.Join.ROUND);
                drawer.clearPaint.setAntiAlias(true);
                // touchRadius << 1 doubles the radius into a stroke width, so a 45 px radius
                // erases a 90 px wide round-capped, round-joined path.
                drawer.clearPaint.setStrokeWidth(controller.touchRadius << 1);
                // Sizing waits for behindView's next layout pass. The one-time listener runs
                // MatchSizeTask then, and requestLayout ensures such a pass is scheduled;
                // behindView comes from the container reference and must not be null here.
                ScratchLayoutDrawer.MatchSizeTask layoutTask = new ScratchLayoutDrawer.MatchSizeTask(drawer, layout, behindView);
                behindView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewHelper.OneTimeLayoutListener(layoutTask, behindView));
                behindView.requestLayout();
                controller.layoutDrawer = drawer;
                layout.setOnTouchListener(controller);
            }
            // Replaces any earlier processor and points its checker at the listener built above,
            // so threshold callbacks report this card's index.
            controller.thresholdProcessor = new ThresholdProcessor(controller);
            ThresholdProcessor processor = controller.thresholdProcessor;
            ThresholdChecker.Listener currentListener = controller.thresholdListener;
            processor.thresholdChecker.listener = currentListener;
            // Only a ScratchableView layout gets the controller attached directly; other layouts
            // rely on the touch listener set above.
            if (layout instanceof ScratchableView) {
                ((ScratchableView) layout).attachController(controller);
            }

            // Marks the live card with a fixed color int and shows its three text views, with the
            // reward and rupee texts drawn in white.
            card.setCardBackgroundColor(-12887656);
            youWonText.setVisibility(View.VISIBLE);
            rewardCoin.setVisibility(View.VISIBLE);
            rupeeText.setVisibility(View.VISIBLE);
            rewardCoin.setTextColor(Color.WHITE);
            rupeeText.setTextColor(Color.WHITE);
        } catch (Throwable ignored) {
        }
    }

    /**
     * When any scratch card scratched its value is showed and other's are hidden and shown again.
     */
    private void hideCardsAndRevealNext(boolean card1, boolean card2, boolean card3, boolean card4,
                                        boolean card5, boolean card6, boolean card7, boolean card8,
                                        boolean card9) {
        // Flags follow the card-number order. From the threshold listener it gets exactly one
        // false flag, so the eight unscratched cards are processed and the scratched one stays
        // put. Each processed card gets 10sdp margins on all sides and its scratch view set GONE,
        // and a flip starts at once; the stagger on screen comes from startTransitionAnimation's
        // random delay.
        try {
            if (card1) {
                // The cast requires the slot's parent to be a ConstraintLayout; otherwise a
                // ClassCastException ends the method through its catch, and the remaining cards
                // are skipped.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding
                        .cardSlot5.getLayoutParams();

                // getDimension returns pixels as a float, and the int cast truncates them.
                layoutParams.setMargins((int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp));
                // Handing the edited params back with setLayoutParams is what schedules a layout
                // with the new margins.
                binding.cardSlot5.setLayoutParams(layoutParams);

                binding.scratchView1.setVisibility(View.GONE);
                flipCardOut(binding.cardSlot5, 1);
            }
            if (card2) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding
                        .cardSlot9.getLayoutParams();
                layoutParams.setMargins((int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp));
                binding.cardSlot9.setLayoutParams(layoutParams);
                binding.scratchView2.setVisibility(View.GONE);
                flipCardOut(binding.cardSlot9, 2);
            }
            if (card3) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding
                        .cardSlot8.getLayoutParams();
                layoutParams.setMargins((int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp));
                binding.cardSlot8.setLayoutParams(layoutParams);
                binding.scratchView3.setVisibility(View.GONE);
                flipCardOut(binding.cardSlot8, 3);
            }
            if (card4) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding
                        .cardSlot3.getLayoutParams();
                layoutParams.setMargins((int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp));
                binding.cardSlot3.setLayoutParams(layoutParams);
                binding.scratchView4.setVisibility(View.GONE);
                flipCardOut(binding.cardSlot3, 4);
            }
            if (card5) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding
                        .cardSlot2.getLayoutParams();
                layoutParams.setMargins((int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp));
                binding.cardSlot2.setLayoutParams(layoutParams);
                binding.scratchView5.setVisibility(View.GONE);
                flipCardOut(binding.cardSlot2, 5);
            }
            if (card6) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding
                        .cardSlot7.getLayoutParams();
                layoutParams.setMargins((int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp));
                binding.cardSlot7.setLayoutParams(layoutParams);
                binding.scratchView6.setVisibility(View.GONE);
                flipCardOut(binding.cardSlot7, 6);
            }
            if (card7) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding
                        .cardSlot6.getLayoutParams();
                layoutParams.setMargins((int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp));
                binding.cardSlot6.setLayoutParams(layoutParams);
                binding.scratchView7.setVisibility(View.GONE);
                flipCardOut(binding.cardSlot6, 7);
            }
            if (card8) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding
                        .cardSlot1.getLayoutParams();
                layoutParams.setMargins((int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp));
                binding.cardSlot1.setLayoutParams(layoutParams);
                binding.scratchView8.setVisibility(View.GONE);
                flipCardOut(binding.cardSlot1, 8);
            }
            if (card9) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding
                        .cardSlot4.getLayoutParams();
                layoutParams.setMargins((int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp),
                        (int) getResources().getDimension(R.dimen._10sdp));
                binding.cardSlot4.setLayoutParams(layoutParams);
                binding.scratchView9.setVisibility(View.GONE);
                flipCardOut(binding.cardSlot4, 9);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Drops view off the bottom of the screen while tilting and drifting sideways, then sets it
     * GONE. After a random delay, a 600 ms accelerating animator drives a fraction from 0 to 1
     * that scales rotation, horizontal drift and fall together. Example: on a 1080 x 1920 display
     * at density 3 with startX 500 and rotation 90, the end state is 90 degrees, (500 - 40) = 460
     * px right and 1920 + 150 * 3 = 2370 px down.
     */
    public void startTransitionAnimation(final View view) {
        try {
            final Rect bounds = new Rect();
            final Display display = getWindowManager().getDefaultDisplay();
            // getRectSize fills a rect anchored at 0,0, so bounds.right is the display width and
            // bounds.bottom its height.
            display.getRectSize(bounds);
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            final float density = (float) metrics.density;
            // Pivot at the center so the rotation spins the card around its middle; the halves use
            // integer division.
            view.setPivotX(view.getWidth() / 2);
            view.setPivotY(view.getHeight() / 2);
            // A delay from 0 to 599 ms, drawn separately for each card so the eight drops do not
            // start together.
            long delay = new Random().nextInt(600);
            final long aimationDuration = 600;
            ValueAnimator va = ValueAnimator.ofFloat(0, 1);
            va.setDuration(aimationDuration);
            va.setInterpolator(new AccelerateInterpolator());
            va.setStartDelay(delay);
            va.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        // Field initializers run once when the listener is created, so each card
                        // keeps one start offset from 0 to width minus 1 and one rotation from 50
                        // to 150 degrees: Math.random() * 101 + 50 lies in [50, 151) and is
                        // truncated. A zero width makes nextInt throw, caught below, and the card
                        // is not dropped.
                        private int startX = new Random().nextInt(bounds.right);
                        private int rotation = (int) (Math.random() * 101 + 50);

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // The value comes from ofFloat(0, 1) after AccelerateInterpolator, so
                            // movement starts slowly and is fastest at the end.
                            final float fraction = (float) animation.getAnimatedValue();
                            view.setRotation(rotation * fraction);
                            view.setTranslationX((startX - 40f) * fraction);
                            // The 150 dp beyond the screen height carries the card fully past the
                            // bottom edge, even from a low starting position.
                            view.setTranslationY(fraction * (bounds.bottom + (density * 150f)));
                        }
                    });
            va.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    view.clearAnimation();
                    // Cancel does the same as end, so an interrupted drop still removes the card.
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    view.clearAnimation();
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            va.start();
        } catch (Throwable ignored) {
        }
    }


}
