package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * View set-up of the scratch layer.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * Draws the view in software, so the clearing paint of ScratchLayoutDrawer (PorterDuff CLEAR)
     * punches through the layer instead of painting black.
     */
    public static void disableHardwareAcceleration(View view) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Runs a task once, at the next layout of the view's tree, and then stops listening.
     */
    public static final class OneTimeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final Runnable task;
        private final View view;

        public OneTimeLayoutListener(Runnable task, View view) {
            this.task = task;
            this.view = view;
        }

        @Override
        public void onGlobalLayout() {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            task.run();
        }
    }
}
