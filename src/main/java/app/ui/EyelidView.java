package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * An eyelid over one of CatLoaderView's eyes: while the animator runs, a band of the lid colour
 * closes down over the view and opens again.
 */
public class EyelidView extends View {
    /**
     * stopped is true until CatLoaderView starts the animator; nothing is drawn while stopped.
     */
    boolean started, stopped = true;
    ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean fromFull;
    private float progress;

    public EyelidView(Context context) {
        super(context);
        initView();
    }

    public EyelidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        paint.setStyle(Paint.Style.FILL);
        // One blink: the lid goes from 0 to 1 and back, 1000 ms each way.
        animator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * With fromFull the lid starts closed and opens first.
     */
    public void setFromFull(boolean fromFull) {
        this.fromFull = fromFull;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!stopped) {
            float closed = fromFull ? 1 - progress : progress;
            canvas.drawRect(0, 0, getWidth(), closed * getHeight(), paint);
        }
    }
}
