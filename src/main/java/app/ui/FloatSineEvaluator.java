package app.ui;

public final class FloatSineEvaluator extends Easing {
    // quarter sine wave easing from start to start + change over duration
    @Override
    public final Float interpolate(float time, float start, float change, float duration) {
        // The factor is π/2. For example, with start 0 and change 10, half the duration gives
        // sin(π/4)·10 ≈ 7.07, and the full duration gives 10.
        return (float) Math.sin(time / duration * 1.5707963267948966) * change + start;
    }
}
