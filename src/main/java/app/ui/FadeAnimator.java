package app.ui;

import android.animation.ValueAnimator;

final class FadeAnimator {
    protected FadeAnimator() {
        this(false);
    }

    Listeners endCallback;

    protected FadeAnimator(boolean reverse) {
        if (reverse) {
            animator = ValueAnimator.ofFloat(1, 0);
        } else {
            animator = ValueAnimator.ofFloat(0, 1);
        }
    }

    interface Listeners {
        void onEnd();
    }

    interface UpdateListener {
        void onUpdate(float value);
    }

    final ValueAnimator animator;
}
