package app.ui;

import android.animation.ValueAnimator;

final class FadeAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private FadeAnimator owner;
    private FadeAnimator.UpdateListener callback;

    FadeAnimatorUpdateListener(FadeAnimator owner, FadeAnimator.UpdateListener callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator va) {
        callback.onUpdate((Float) va.getAnimatedValue());
    }
}
