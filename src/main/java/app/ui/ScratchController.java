package app.ui;

import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.jackpocket.scratchoff.R;

import java.lang.ref.WeakReference;

/**
 * Handles touch input on a scratch view and holds its scratch settings and state.
 *
 * @see ThresholdProcessor
 */
public final class ScratchController implements View.OnTouchListener, SizeListener {
    public ThresholdChecker.Listener thresholdListener;
    public ScratchLayoutDrawer layoutDrawer;
    public ThresholdProcessor thresholdProcessor;
    public WeakReference<View> view;
    public WeakReference<View> containerView;
    public boolean cleared;
    public double thresholdRatio;
    public boolean clearOnThreshold;
    public boolean fadeOnClear;
    public boolean touchEnabled;
    public int touchRadius;
    private int pixelArea;
    private long lastTouchTime;
    public Runnable clearCallback;

    /**
     * Creates a controller whose settings are loaded from the resources.
     *
     * @param context to load Resources from.
     */
    public ScratchController(Context context) {
        this(context, (byte) 0);
    }

    /**
     * The literal defaults are overwritten by the resource values below. The byte argument only
     * selects this constructor.
     */
    private ScratchController(final Context context, byte initial) {
        view = new WeakReference<>(null);
        containerView = new WeakReference<>(null);
        cleared = false;
        thresholdRatio = 0.65;
        clearOnThreshold = true;
        fadeOnClear = true;
        touchEnabled = true;
        lastTouchTime = 0;
        clearCallback = null;
        // getDimension returns pixels as a float, and the cast truncates it.
        touchRadius = (int) context.getResources().getDimension(R.dimen.scratch__touch_radius);
        // A resource value of 65 percent becomes 0.65.
        thresholdRatio = context.getResources().getInteger(R.integer.scratch__threshold_percent) / 100D;
        clearOnThreshold = context.getResources().getBoolean(R.bool.scratch__clear_on_threshold_reached);
        fadeOnClear = context.getResources().getBoolean(R.bool.scratch__fade_on_clear);
    }

    /**
     * Stores the pixel area of the Scratch View after a resize, re-enables touches and resets the cleared state.
     */
    @Override
    public final void onSizeChanged(int width, int height) {
        // This is an int product, so a 1080 x 1920 view gives 2073600.
        pixelArea = width * height;
        touchEnabled = true;
        cleared = false;
        // touchEnabled was just set to true, so thresholdProcessor is activated whenever it exists
        // and is inactive.
        if (touchEnabled && thresholdProcessor != null && !thresholdProcessor.active) {
            thresholdProcessor.activate();
        }
    }

    /**
     * Adds a {@link Path} from the previous touch point to the current one to {@link #thresholdProcessor},
     * unless the touch is a {@link MotionEvent#ACTION_DOWN}.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean done = false;
        if (touchEnabled) {
            ThresholdProcessor scratchTrail = thresholdProcessor;
            // ACTION_DOWN only records a start point, so a new gesture never joins the previous
            // gesture's last point.
            boolean down = event.getAction() == MotionEvent.ACTION_DOWN;
            int[] point = {(int) event.getX(), (int) event.getY()};
            if (!down) {
                Path path = new Path();
                // thresholdProcessor must be non-null while touches are enabled, otherwise this throws
                // NullPointerException.
                path.moveTo(scratchTrail.lastPoint[0], scratchTrail.lastPoint[1]);
                path.lineTo(point[0], point[1]);
                scratchTrail.paths.add(path);
            }
            // The stored point becomes the start of the next segment.
            scratchTrail.lastPoint = point;
            lastTouchTime = System.currentTimeMillis();
            // Returning true consumes ACTION_DOWN, which is required for the following move events
            // to reach this listener.
            done = true;
        }
        return done;
    }

    /**
     * @return true if not cleared and {@link #view} is attached to a window (checked through its window token
     * if {@link Build.VERSION#SDK_INT} is less than 19).
     */
    public final boolean isViewReady() {
        if (!cleared && view.get() != null) {
            View v = view.get();
            // View.isAttachedToWindow exists only from API 19, so older versions check for a
            // window token.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? v.getWindowToken() != null : v.isAttachedToWindow();
        } else return false;
    }
}
