package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

/**
 * Container of an add-money or play action that pulses while started. Callers stop it before
 * starting it again and may listen for the pulse through setLayoutAnimationListener.
 */
public class AddMoreView extends FrameLayout {

    public AddMoreView(Context context) {
        super(context);
    }

    public AddMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Three pulses to 110% about the centre; the layout animation listener hears their end.
     */
    public void start() {
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(400);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(5);
        animation.setAnimationListener(getLayoutAnimationListener());
        startAnimation(animation);
    }

    public void stop() {
        clearAnimation();
    }
}
