/*
 * Circular ease-in: start - delta*(sqrt(1 - t*t) - 1) with t = value/duration, so t = 0.6 gives
 * start + 0.2*delta.
 */
package app.ui;

public final class CircularEaseIn extends Easing {

    @Override
    public final Float interpolate(float value, float start, float deltaValue, float duration) {
        value /= duration;
        return Float.valueOf((-deltaValue) * (((float) Math.sqrt((double) (1.0f - (value * value)))) - 1.0f) + start);
    }
}
