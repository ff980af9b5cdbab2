package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FadeAnimatorEndListener extends AnimatorListenerAdapter {
    private FadeAnimator owner;

    FadeAnimatorEndListener(FadeAnimator owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        owner.endCallback.onEnd();
    }
}
