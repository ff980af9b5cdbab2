/*
 * Sine ease-in: start + delta*(1 - cos(t*pi/2)) with t = value/duration, so t=0 gives start and
 * t=1 gives start+delta.
 */
package app.ui;

public final class SineEaseIn extends Easing {

    @Override
    public final Float interpolate(float value, float start, float deltaValue, float duration) {
        return Float.valueOf(((-deltaValue) * ((float) Math.cos(((double) (value / duration)) * 1.5707963267948966d))) + deltaValue + start);
    }
}
