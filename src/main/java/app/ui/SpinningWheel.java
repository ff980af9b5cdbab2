package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The turning part of LuckyWheelView: draws items as equal sectors, the first starting at three
 * o'clock and going clockwise, each in its colour with its label and icon. WheelFragment turns it
 * with a RotateAnimation whose SpinningWheelAnimationListener keeps isRotating and calls listener
 * when it ends.
 */
public class SpinningWheel extends View {
    /**
     * Sectors; in each LabeledRange, label is the text, rows the icon drawable (0: none) and
     * columns the colour, as WheelFragment fills them.
     */
    public List<LabeledRange> items = new ArrayList<>();
    public int roundCount;
    /**
     * The 1-based sector the running spin stops on.
     */
    public int targetIndex;
    public boolean isRotating;
    public int textColor;
    public LuckyWheelView.RoundItemSelectedListener listener;
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public SpinningWheel(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items == null || items.isEmpty()) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float sweep = 360f / items.size();
        textPaint.setColor(textColor);
        for (int i = 0; i < items.size(); i++) {
            LabeledRange item = items.get(i);
            sectorPaint.setColor(item.columns);
            canvas.drawArc(bounds, i * sweep, sweep, true, sectorPaint);
            // label and icon sit on the sector's middle line, at two thirds and one half of the radius
            double middle = Math.toRadians(i * sweep + sweep / 2);
            float textX = centerX + (float) (Math.cos(middle) * radius * 2 / 3);
            float textY = centerY + (float) (Math.sin(middle) * radius * 2 / 3);
            canvas.drawText(item.label, textX, textY, textPaint);
            if (item.rows != 0) {
                Drawable icon = ContextCompat.getDrawable(getContext(), item.rows);
                int half = (int) (radius / 10);
                int iconX = (int) (centerX + Math.cos(middle) * radius / 2);
                int iconY = (int) (centerY + Math.sin(middle) * radius / 2);
                icon.setBounds(iconX - half, iconY - half, iconX + half, iconY + half);
                icon.draw(canvas);
            }
        }
    }
}
