package app.ui;

/**
 * At time t this returns begin + change minus BounceEaseOut evaluated at duration − t.
 */
public final class BounceEaseIn extends Easing {
    @Override
    public final Float interpolate(final float time, final float begin, final float change, final float duration) {
        return change - new BounceEaseOut().interpolate(duration - time, 0f, change, duration) + begin;
    }
}
