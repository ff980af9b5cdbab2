/*
 * Elastic ease-out: an overshooting sine wave with period 0.3×duration and an amplitude that
 * decays as 2^(-10·t/d). For example, at half duration the swing is diff/32 around start+diff.
 */
package app.ui;

public final class ElasticEaseOut extends Easing {
    @Override
    public final Float interpolate(float currentTime, float startValue, float diff, float duration) {
        // Both ends are returned exactly, without the sine.
        if (currentTime == 0.0F) {
            return Float.valueOf(startValue);
        }
        float currentTime2 = currentTime / duration;
        if (currentTime2 == 1.0F) {
            return Float.valueOf(diff + startValue);
        }
        float p = duration * 0.3F;
        float a = diff;
        float s = p / 4.0F;
        float postFix = a * (float) Math.pow(2.0D, (double) (-10.0F * currentTime2));
        return Float.valueOf(((float) Math.sin(((duration * currentTime2) - s) * 6.2831855F / p)) * postFix + diff + startValue);
    }
}
