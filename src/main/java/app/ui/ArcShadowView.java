/*
 * Draws a translucent dark pie wedge inside a square view that ignores touches. onMeasure shrinks
 * the view to a square whose side is the smaller measured dimension and stores it in diameter,
 * which onDraw then uses as the circle's bounds.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ArcShadowView extends View {

    private Paint paint;
    private RectF bounds = new RectF();
    /**
     * Side of the square set in onMeasure; it stays 0 before the first measure pass, so the wedge
     * has no size until then.
     */
    private int diameter;

    public ArcShadowView(Context context) {
        super(context);
    }

    public ArcShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        bounds = new RectF(0f, 0f, diameter + 0, diameter + 0);
        paint.setColor(Color.parseColor("#55000000"));
        // Start 60 and sweep 60 run clockwise from three o'clock, giving the slice from 60 to 120
        // degrees; useCenter true closes it into a pie slice.
        canvas.drawArc(bounds, 60, 60, true, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        diameter=Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(diameter,diameter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
