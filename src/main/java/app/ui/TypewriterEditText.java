/*
 * EditText that draws its text one character at a time, each character fading in, driven by a
 * repeating animator. initView turns off background, cursor, focus and editing. It also sets up a
 * ValueAnimator that loops progress from 0 to 100 with accelerate-decelerate easing and
 * invalidates on each frame. onDraw splits progress by step into fully drawn characters plus one
 * partly transparent one.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;

/**
 * 逐字淡入显示文本的 EditText
 */
public class TypewriterEditText extends EditText {

    /**
     * textX and textY are the drawText origin, step is the progress units per character, and
     * length bounds the character index.
     */
    int textY = 0, length;
    float textX, step;
    boolean paused = true, animating;
    CharSequence text;

    Paint paint;
    ValueAnimator animator;
    private int duration = 2000;
    private float progress;

    public TypewriterEditText(Context context) {
        super(context);
        initView();
    }

    public TypewriterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TypewriterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        try {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            setBackground(null);
            setCursorVisible(false);
            setFocusable(false);
            setEnabled(false);
            setFocusableInTouchMode(false);
            // Repeat count -1 is ValueAnimator.INFINITE, so once started the sweep restarts from 0
            // after every cycle.
            animator = ValueAnimator.ofFloat(0, 100).setDuration(duration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setRepeatCount(-1);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
        } catch (Throwable t) {
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
        // 动画已在初始化时创建，这里同步更新其时长
        if (animator != null && duration >= 0) {
            animator.setDuration(duration);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        try {
            // Pause and resume apply only while animating is set, so a hidden view stops spending
            // frames.
            if (animating) {
                if (visibility == View.VISIBLE) {
                    animator.resume();
                } else {
                    animator.pause();
                }
            }
        } catch (Throwable t) {
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (!paused) {
                //绘制下层文字
                paint.setAlpha(255);
                // Example: with step 10 and progress 25, the first two characters are drawn
                // opaque, then the character at index 2 is drawn at alpha 255 * 5 / 10 = 127.
                if (progress / step >= 1) {
                    canvas.drawText(
                            String.valueOf(text),
                            0,
                            (int) (progress / step),
                            textX,
                            textY,
                            paint);
                }
                //绘制上层透明元素
                paint.setAlpha((int) (255 * ((progress % step) / step)));
                int index = (int) (progress / step);
                // Keeps charAt in range once progress reaches length * step; the x offset is the
                // width of the first index characters, measured with the view's own paint.
                if (index < length) {
                    canvas.drawText(
                            String.valueOf(text.charAt(index)),
                            0,
                            1,
                            textX + getPaint().measureText(text.subSequence(0, index).toString()),
                            textY,
                            paint);
                }
            }
        } catch (Throwable t) {
        }
    }


}
