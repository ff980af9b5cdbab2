package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Container whose content shimmers to draw the eye to a play or send action. startAnimation
 * shimmers until stopAnimation; play shimmers once.
 */
public class StartPlayButton extends FrameLayout {

    public StartPlayButton(Context context) {
        super(context);
    }

    public StartPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartPlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        shimmer(Animation.INFINITE);
    }

    public void play() {
        shimmer(0);
    }

    public void stopAnimation() {
        clearAnimation();
    }

    private void shimmer(int repeatCount) {
        // One 1000 ms pulse from full to 60% opacity and back.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.6f);
        animation.setDuration(500);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(repeatCount == Animation.INFINITE ? Animation.INFINITE : 1);
        startAnimation(animation);
    }
}
