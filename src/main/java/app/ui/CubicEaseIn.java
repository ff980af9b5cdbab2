/*
 * Cubic ease-in, start + delta*t*t*t with t = value/duration, so halfway gives start + delta/8.
 */
package app.ui;

public final class CubicEaseIn extends Easing {

    @Override
    public final Float interpolate(float value, float start, float deltaValue, float duration) {
        value /= duration;
        return Float.valueOf(value * (deltaValue * value * value) + start);
    }
}
