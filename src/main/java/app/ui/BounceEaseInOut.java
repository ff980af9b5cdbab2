/*
 * Bounce easing in and out: before duration/2 it runs a mirrored BounceEaseOut at double speed
 * over half the change, and after that it covers the other half.
 */
package app.ui;

public final class BounceEaseInOut extends Easing {
    @Override
    public final Float interpolate(final float time, final float begin, final float change, final float duration) {
        return ((time < (duration / 2f)) ? (change - new BounceEaseOut().interpolate(duration - time * 2f, 0f, change, duration) + 0f) * 0.5f + begin :
                new BounceEaseOut().interpolate((time * 2f) - duration, 0f, change, duration) * .5f + change * .5f + begin);
    }
}
