/*
 * Cubic ease-out that maps t to t/d-1, so start 0 and diff 8 give 7 at half duration.
 */
package app.ui;

public final class CubicEaseOut extends Easing {
    @Override
    public final Float interpolate(float currentTime, float startValue, float diff, float duration) {
        return diff * ((currentTime = currentTime / duration - 1.0F) * currentTime * currentTime + 1.0F) + startValue;
    }
}
