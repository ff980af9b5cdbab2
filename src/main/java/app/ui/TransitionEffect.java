package app.ui;

import android.view.View;

/**
 * Readies the view of a ViewTransition before its animators play: back to its plain state
 * (opaque, full size, not moved or turned), pivoting on its centre.
 */
public final class TransitionEffect {

    /**
     * The byte only tells this constructor apart; it has no meaning.
     */
    public TransitionEffect(byte unused) {
    }

    void prepare(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        view.setPivotX(view.getMeasuredWidth() / 2f);
        view.setPivotY(view.getMeasuredHeight() / 2f);
    }
}
