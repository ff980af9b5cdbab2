package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Draws a scratch layer. Once the view behind it is laid out, the layer takes that view's size and
 * its look is copied into a mask bitmap; from then on the layer shows the mask, from which
 * ThresholdProcessor clears each scratch with clearPaint. When the threshold is reached the layer
 * is cleared altogether, fading out if asked.
 */
public final class ScratchLayoutDrawer<T extends View> {
    public WeakReference<T> layoutReference;
    public ScratchController controller;
    public Paint clearPaint;
    private Bitmap mask;
    private Canvas maskCanvas;

    /**
     * Gives the layer the size of the view behind it, then makes the mask after the next layout.
     */
    void matchSize(final View layout, View behindView) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = behindView.getWidth();
        params.height = behindView.getHeight();
        layout.setLayoutParams(params);
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewHelper.OneTimeLayoutListener(new Runnable() {
            @Override
            public void run() {
                makeMask(layout);
            }
        }, layout));
        layout.requestLayout();
    }

    /**
     * Copies the layer's look into the mask and clears its own background, then tells the
     * controller the layer's size, which starts the scratching.
     */
    private void makeMask(View layout) {
        int width = layout.getWidth();
        int height = layout.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        layout.setBackgroundColor(Color.TRANSPARENT);
        maskCanvas = canvas;
        mask = bitmap;
        layout.invalidate();
        controller.onSizeChanged(width, height);
    }

    /**
     * Draws what is left of the layer.
     */
    public void draw(Canvas canvas) {
        if (mask != null) {
            canvas.drawBitmap(mask, 0, 0, null);
        }
    }

    /**
     * Clears the scratched paths from the mask and redraws the layer.
     */
    void scratch(List<Path> paths) {
        T layout = layoutReference.get();
        if (maskCanvas == null || layout == null) {
            return;
        }
        for (Path path : paths) {
            maskCanvas.drawPath(path, clearPaint);
        }
        layout.invalidate();
    }

    /**
     * Takes the whole layer away (fading it out over half a second when fade is set), then runs
     * done.
     */
    void clear(boolean fade, final Runnable done) {
        final T layout = layoutReference.get();
        if (layout == null) {
            return;
        }
        Runnable hide = new Runnable() {
            @Override
            public void run() {
                layout.setVisibility(View.GONE);
                mask = null;
                if (done != null) {
                    done.run();
                }
            }
        };
        if (fade) {
            layout.animate().alpha(0f).setDuration(500).withEndAction(hide);
        } else {
            hide.run();
        }
    }

    /**
     * Run once the view behind the scratch layer is laid out: the layer then takes its size.
     */
    public static final class MatchSizeTask implements Runnable {
        private final ScratchLayoutDrawer drawer;
        private final View layout;
        private final View behindView;

        public MatchSizeTask(ScratchLayoutDrawer drawer, View layout, View behindView) {
            this.drawer = drawer;
            this.layout = layout;
            this.behindView = behindView;
        }

        @Override
        public void run() {
            drawer.matchSize(layout, behindView);
        }
    }
}
