/*
 * Shows the hand hint when the shake starts and hides it 500 ms after the shake ends.
 * onAnimationEnd posts this object on the activity's handler, and run sets the hand image GONE and
 * clears its animation.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

final class ShakeAnimationListener implements Animation.AnimationListener, Runnable {

    private ScratchCardActivity activity;

    ShakeAnimationListener(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.binding.handImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.handler.postDelayed(this, 500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void run() {
        try {
            activity.binding.handImage.setVisibility(View.GONE);
            activity.binding.handImage.clearAnimation();
        } catch (Throwable ignored) {
        }
    }
}
