/*
 * Finishes the delayed loader fade. When the fade ends it hides the progress bar and starts the
 * rank list's slide-down on the activity held by the runnable.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class RankFadeListener extends AnimatorListenerAdapter {
    private RankFadeRunnable runnable;

    RankFadeListener(RankFadeRunnable runnable) {
        this.runnable = runnable;
    }

    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        try {
            GameResultActivity activity = runnable.activity;
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.rankContainer.startAnimation(activity.slideDownAnimation);
        } catch (Exception ignored) {
        }
    }
}
