/*
 * Eases from start to start plus end, accelerating then decelerating along a fifth-power curve
 * split at half duration.
 */
package app.ui;

public final class EaseInOutQuartEasing extends Easing {

    @Override
    public final Float interpolate(float time, float start, float end, float duration) {
        float t = time / (duration / 2);
        if (t < 1) return t * (end / 2 * t * t * t * t) + start;
        t -= 2;
        return (t * (t * t * t * t) + 2) * (end / 2) + start;
    }
}
