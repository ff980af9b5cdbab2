package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * The bonus wheel of WheelFragment: the turning sectors (wheel) under a light veil
 * (overlayView) that the fragment hides once the spin starts. The fragment turns the wheel itself
 * and is told through RoundItemSelectedListener when it stops.
 */
public class LuckyWheelView extends FrameLayout {
    public SpinningWheel wheel;
    public View overlayView;

    public LuckyWheelView(Context context) {
        super(context);
        init(context);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        wheel = new SpinningWheel(context);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        overlayView = new View(context);
        overlayView.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The sectors, clockwise from the first; each holds its label, icon and colour.
     */
    public void setData(List<LabeledRange> items) {
        wheel.items = items;
        wheel.invalidate();
    }

    public void setLuckyWheelTextColor(int color) {
        wheel.textColor = color;
        wheel.invalidate();
    }

    /**
     * Full turns made before the wheel settles on its target.
     */
    public void setRound(int rounds) {
        wheel.roundCount = rounds;
    }

    public void setLuckyRoundItemSelectedListener(RoundItemSelectedListener listener) {
        wheel.listener = listener;
    }

    /**
     * Told when the wheel has stopped on its target sector.
     */
    public interface RoundItemSelectedListener {
        void onWheelStopped();
    }
}
