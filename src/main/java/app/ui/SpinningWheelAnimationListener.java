package app.ui;

import android.view.animation.Animation;

/**
 * Follows the spin of a SpinningWheel: it counts as rotating until the animation ends, and then
 * its listener is told the wheel stopped.
 */
public final class SpinningWheelAnimationListener implements Animation.AnimationListener {
    private final SpinningWheel wheel;

    public SpinningWheelAnimationListener(SpinningWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        wheel.isRotating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        wheel.isRotating = false;
        if (wheel.listener != null) {
            wheel.listener.onWheelStopped();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
