package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs a task once, at the next layout of the view's tree, and then stops listening.
 */
public final class ViewHelper$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Runnable task;
    private final View view;

    public ViewHelper$2(Runnable task, View view) {
        this.task = task;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        task.run();
    }
}
