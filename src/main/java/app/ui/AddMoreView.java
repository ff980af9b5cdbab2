package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

/**
 * Frame around a play or add-money button that pulses its content to draw the eye: start runs the
 * pulse as a layout animation (its listener hears the end), stop clears it.
 */
public class AddMoreView extends FrameLayout {
    private static final int PULSES = 3;

    public AddMoreView(Context context) {
        super(context);
    }

    public AddMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.08f, 1f, 1.08f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(400);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(PULSES * 2 - 1);
        setLayoutAnimation(new LayoutAnimationController(pulse, 0f));
        startLayoutAnimation();
    }

    public void stop() {
        setLayoutAnimation(null);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
    }
}
