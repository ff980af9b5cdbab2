package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The scratch layer over a daily reward card. Until a controller is attached it draws as a plain
 * layout; then its ScratchLayoutDrawer draws what is left of the layer after the scratches.
 */
public class ScratchView extends FrameLayout implements ScratchableView {
    private ScratchController controller;

    public ScratchView(Context context) {
        super(context);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void attachController(ScratchController controller) {
        this.controller = controller;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (controller != null && controller.layoutDrawer != null) {
            controller.layoutDrawer.draw(canvas);
        }
    }
}
