/*
 * Eases from start to start plus end, decelerating along a fifth-power curve over duration.
 */
package app.ui;

public final class EaseOutQuartEasing extends Easing {

    @Override
    public final Float interpolate(float time, float start, float end, float duration) {
        float t = time / duration - 1;
        return (t * (t * t * t * t) + 1) * end + start;
    }
}
