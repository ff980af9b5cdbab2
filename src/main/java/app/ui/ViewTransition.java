package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * Plays a builder's animators together on its view, after the effect readied the view; it starts
 * as soon as it is made, and animator lets a caller follow it.
 */
public final class ViewTransition {
    public final AnimatorSet animator = new AnimatorSet();

    /**
     * The byte only tells this constructor apart; it has no meaning.
     */
    public ViewTransition(Builder builder, byte unused) {
        if (builder.effect != null) {
            builder.effect.prepare(builder.target);
        }
        animator.playTogether(builder.animators);
        animator.start();
    }

    public static final class Builder {
        public final View target;
        public TransitionEffect effect;
        public Animator[] animators = new Animator[0];
        public ViewTransition transition;

        public Builder(View target) {
            this.target = target;
        }
    }
}
