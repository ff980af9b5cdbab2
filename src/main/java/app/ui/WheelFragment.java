/*
 * Shows a six-sector prize wheel whose outcome is fixed before the spin. onCreateView reads the
 * winning value and the other labels from the activity's intent and inserts the winning value at a
 * random position. It then builds one coloured sector per label and loads the wheel images. A
 * click on the start text or the background rotates the wheel toward that sector. When the wheel
 * stops, WheelStopListener shows the win and posts this fragment as a Runnable, whose run passes
 * the winning value to the host's OnSpinListener. Exceptions in most lifecycle and click steps are
 * caught and ignored.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvaro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class WheelFragment extends Fragment implements View.OnClickListener, Runnable {
    /**
     * Other labels from the intent, with the winning value inserted. Six sectors are read from it,
     * so it must arrive with at least five entries.
     */
    private ArrayList<String> cards;
    /**
     * This and the other package-private fields are read by WheelStopListener and
     * BackgroundLoadCallback.
     */
    Context context;
    FrameLayout FrlSectorCompleteBg;
    private OnSpinListener listener;
    LinearLayout llSpinBackgroung;
    LinearLayout llWinningDataLayout;
    private View rootView;
    private TextView tvStartSpin;
    String winValue;
    private ImageView wheelBottom;
    private ImageView wheelBorder;
    /**
     * Holds the winning sector as a 1-based number after onCreateView. It is used as the spin
     * target and to pick the highlight colour.
     */
    int winIndex;
    private LuckyWheelView wheelView;
    ImageView winningImage;
    TextView winningText;

    public WheelFragment() {
        this.winValue = "";
        this.cards = null;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // The host only becomes the listener if it implements OnSpinListener; otherwise
            // listener stays null.
            if(context instanceof OnSpinListener) {
                this.listener = (OnSpinListener) context;
            }
        } catch(final Throwable ignored) {
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        try {
            this.rootView = inflater.inflate(R.layout.frag_first_spin_win, container, false);
            // The intent extra win_value holds the prize label and other_cards holds the remaining
            // labels.
            if(this.getActivity() != null && this.getActivity().getIntent() != null) {
                this.winValue = this.getActivity().getIntent().getExtras().getString("win_value");
                this.cards = this.getActivity().getIntent().getStringArrayListExtra("other_cards");
            }
            this.wheelView = (LuckyWheelView)this.rootView.findViewById(R.id.luckyWheelView);
            this.wheelBorder = (ImageView)this.rootView.findViewById(R.id.img_circle_wheel_boarder);
            this.winningImage = (ImageView)this.rootView.findViewById(R.id.img_winning_Circle);
            this.wheelBottom = (ImageView)this.rootView.findViewById(R.id.img_spin_wheel_bottom);
            this.FrlSectorCompleteBg = (FrameLayout)this.rootView.findViewById(R.id.frl_sector_complete_bg);
            this.winningText = (TextView)this.rootView.findViewById(R.id.tv_winningDatacenter);
            this.llWinningDataLayout = (LinearLayout)this.rootView.findViewById(R.id.ll_winning_data_layout);
            this.llSpinBackgroung = (LinearLayout)this.rootView.findViewById(R.id.ll_spin_backgroung);
            this.tvStartSpin = (TextView)this.rootView.findViewById(R.id.tv_start_spin);
            this.llSpinBackgroung = (LinearLayout)this.rootView.findViewById(R.id.ll_spin_backgroung);
            this.tvStartSpin.setOnClickListener(this);
            this.llSpinBackgroung.setOnClickListener(this);
            // The spin background goes to a custom target that sets it as the layout's background
            // rather than into an ImageView.
            Glide.with(this.context).load(Integer.valueOf(R.drawable.wheel_boarder)).into(this.wheelBorder);
            Glide.with(this.context).load(Integer.valueOf(R.drawable.wheel_bottompart)).into(this.wheelBottom);
            Glide.with(this)
                    .load(Integer.valueOf(R.drawable.wheel_spin_stas))
                    .into(new BackgroundLoadCallback(this));

            // the winning value goes into a random sector; winIndex is 1-based afterwards
            this.winIndex = new Random().nextInt(6);
            // Example: nextInt returns 2, so the winning value goes to index 2 and winIndex
            // becomes 3, the third sector.
            this.cards.add(this.winIndex, this.winValue);
            ++this.winIndex;
            final List<LabeledRange> sectors = new ArrayList<>();
            final String card0 = this.cards.get(0);
            // A label starting with $$ has every $ removed and gets the token icon, so "$$50"
            // shows "50". Other labels get icon 0. Each position keeps a fixed colour, and
            // WheelStopListener uses the same colours for the highlight.
            if(card0.startsWith("$$")) {
                sectors.add(new LabeledRange(card0.replace("$", ""), R.drawable.token, Color.parseColor("#ee6d80")));
            } else {
                sectors.add(new LabeledRange(card0, 0, Color.parseColor("#ee6d80")));
            }
            final String card1 = this.cards.get(1);
            if(card1.startsWith("$$")) {
                sectors.add(new LabeledRange(card1.replace("$", ""), R.drawable.token, Color.parseColor("#57c2b1")));
            } else {
                sectors.add(new LabeledRange(card1, 0, Color.parseColor("#57c2b1")));
            }
            final String card2 = this.cards.get(2);
            if(card2.startsWith("$$")) {
                sectors.add(new LabeledRange(card2.replace("$", ""), R.drawable.token, Color.parseColor("#77cbcc")));
            } else {
                sectors.add(new LabeledRange(card2, 0, Color.parseColor("#77cbcc")));
            }
            final String card3 = this.cards.get(3);
            if(card3.startsWith("$$")) {
                sectors.add(new LabeledRange(card3.replace("$", ""), R.drawable.token, Color.parseColor("#ecbb93")));
            } else {
                sectors.add(new LabeledRange(card3, 0, Color.parseColor("#ecbb93")));
            }
            final String card4 = this.cards.get(4);
            if(card4.startsWith("$$")) {
                sectors.add(new LabeledRange(card4.replace("$", ""), R.drawable.token, Color.parseColor("#ec9086")));
            } else {
                sectors.add(new LabeledRange(card4, 0, Color.parseColor("#ec9086")));
            }
            final String card5 = this.cards.get(5);
            if(card5.startsWith("$$")) {
                sectors.add(new LabeledRange(card5.replace("$", ""), R.drawable.token, Color.parseColor("#ece686")));
            } else {
                sectors.add(new LabeledRange(card5, 0, Color.parseColor("#ece686")));
            }
            this.wheelView.setLuckyWheelTextColor(Color.parseColor("#FFFFFF"));
            // The order of this list is the sector numbering: list index 0 is sector 1, which
            // matches winIndex.
            this.wheelView.setData(sectors);
        } catch(final Throwable ignored) {
        }
        // If inflation itself throws, rootView stays null and null is returned.
        return this.rootView;
    }

    @Override
    public final void onDetach() {
        try {
            super.onDetach();
            // Drops the references to the host; a run posted after this finds no listener, and its
            // exception is swallowed.
            this.listener = null;
            this.context = null;
        } catch(final Throwable ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // The view is null if onCreateView failed before binding it, hence the check.
            if(this.FrlSectorCompleteBg != null) {
                this.FrlSectorCompleteBg.clearAnimation();
            }
        } catch(final Throwable ignored) {
        }
        super.onDestroy();
    }

    @Override
    public final void onClick(final View v) {
        switch(v.getId()) {
        case R.id.ll_spin_backgroung:
        case R.id.tv_start_spin:
            try {
                // A fresh stop listener is set on each click; it shows the result once the wheel
                // stops.
                this.wheelView.setLuckyRoundItemSelectedListener(new WheelStopListener(this));
                this.wheelView.setRound(10);
                final LuckyWheelView luckyWheel = this.wheelView;
                final int targetIndex = this.winIndex;
                luckyWheel.overlayView.setVisibility(4);
                final SpinningWheel wheel = luckyWheel.wheel;
                // A click while the wheel is still rotating starts no new animation, but the start
                // text below is still hidden.
                if(!wheel.isRotating) {
                    wheel.targetIndex = targetIndex;
                    wheel.setRotation(0.0F);
                    // spin through the set rounds and stop in the middle of the target sector
                    final float angle = (float)(wheel.roundCount * 360 + 270)
                            - (wheel.targetIndex != 0 ? wheel.targetIndex : 1) * (360 / wheel.items.size())
                            + 360 / wheel.items.size() / 2;
                    // Example: 10 rounds, 6 items and target 3 give 3600 + 270 − 3·60 + 30 = 3720
                    // degrees, and a target of 0 counts as 1. Pivot type 1 places the pivot at
                    // half the view's own width and height.
                    final Animation animation = new RotateAnimation(0.0F, angle, 1, 0.5F, 1, 0.5F);
                    // The duration grows with the round count, so 10 rounds last 10900 ms.
                    animation.setDuration(wheel.roundCount * 1000 + 900L);
                    // Fill-after keeps the wheel at its final angle instead of snapping back to 0.
                    animation.setFillAfter(true);
                    animation.setFillEnabled(true);
                    animation.setInterpolator(new AccelerateDecelerateInterpolator());
                    animation.setAnimationListener(new SpinningWheelAnimationListener(wheel));
                    wheel.startAnimation(animation);
                }
            } catch(final Throwable ignored) {
            }
            // Runs even if the spin threw. Visibility 4 is View.INVISIBLE, so the text keeps its
            // space while the background layout stays clickable.
            this.tvStartSpin.setClickable(false);
            this.tvStartSpin.setVisibility(4);
            break;
        default: 
            break;
        }
    }

    @Override
    public final void run() {
        try {
            // Posted by WheelStopListener one second after the stop. Any exception from this call,
            // a null listener included, is swallowed.
            this.listener.onSpinResult(this.winValue);
        } catch(final Exception ignored) {
        }
    }

    /**
     * Implemented by the host activity to receive the winning value after the result has been
     * shown.
     */
    public interface OnSpinListener {
        void onSpinResult(final String winValue);
    }
}
