/*
 * Quadratic ease-out curve: the value moves fast at first and slows as elapsed nears
 * totalDuration.
 */
package app.ui;

public final class EaseOutQuad
        extends Easing {

    @Override
    public final Float interpolate(final float elapsed, final float start, final float delta,
                                   final float totalDuration) {
        // A totalDuration of 0 makes this float division give Infinity, or NaN when elapsed is
        // also 0, rather than throwing.
        final float decimal = elapsed / totalDuration;

        // Example: elapsed 5 of 10 gives decimal 0.5, so -delta*0.5*(-1.5) = 0.75*delta is added
        // to start; at decimal 1 the result is start + delta.
        return -delta * decimal * (decimal - 2) + start;
    }
}
