/*
 * Computes start minus a sine wave whose amplitude, change times 2^(10(t-1)), grows as normalized
 * time t nears 1; t=0 gives start and t=1 gives start+change exactly.
 */
package app.ui;

public final class ElasticEaseOut2 extends Easing {
    @Override
    public final Float interpolate(float time, float start, float change, float duration) {
        if (time == 0.0f) {
            return Float.valueOf(start);
        }
        // Because time 0 is checked before this division, time 0 returns start even when duration
        // is 0.
        time /= duration;
        if (time == 1.0f) {
            return Float.valueOf(start + change);
        }
        // The period is 0.3 of duration, and 6.2831855f is 2π.
        float period = duration * 0.3f;
        return Float.valueOf(-((change * ((float) Math.pow(2.0d, (double) (10.0f * (time - 1.0f))))) * ((float) Math.sin((double) ((((time - 1.0f) * duration) - (period / 4.0f)) * 6.2831855f / period)))) + start);
    }
}
