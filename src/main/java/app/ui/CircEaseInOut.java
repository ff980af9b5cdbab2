/*
 * Circular ease-in-out: time is scaled so that the first half runs 0..1 and the second half runs
 * -1..0. For example, start 0 and diff 10 give 0 at t=0, 5 at half duration and 10 at the end.
 */
package app.ui;

public final class CircEaseInOut extends Easing {
    @Override
    public final Float interpolate(float currentTime, float startValue, float diff, float duration) {
        float currentTime2 = currentTime / (duration / 2.0F);
        return currentTime2 < 1.0F ? Float.valueOf(((float)Math.sqrt(1.0F - currentTime2 * currentTime2) - 1.0F) * (-diff / 2.0F) + startValue) : Float.valueOf(((float)Math.sqrt(1.0F - (currentTime2 -= 2.0F) * currentTime2) + 1.0F) * (diff / 2.0F) + startValue);
    }
}
