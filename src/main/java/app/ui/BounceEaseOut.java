package app.ui;

/**
 * The bounce that BounceEaseIn and BounceEaseInOut mirror: four parabolas, each lower than the one
 * before, touching start + change at 1/2.75, 2/2.75 and 2.5/2.75 of the duration and ending there.
 */
public final class BounceEaseOut extends Easing {
    @Override
    public final Float interpolate(float time, float begin, float change, float duration) {
        if ((time /= duration) < 1f / 2.75f) {
            return change * (7.5625f * time * time) + begin;
        } else if (time < 2f / 2.75f) {
            return change * (7.5625f * (time -= 1.5f / 2.75f) * time + .75f) + begin;
        } else if (time < 2.5f / 2.75f) {
            return change * (7.5625f * (time -= 2.25f / 2.75f) * time + .9375f) + begin;
        }
        return change * (7.5625f * (time -= 2.625f / 2.75f) * time + .984375f) + begin;
    }
}
