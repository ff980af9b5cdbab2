package app.ui;

public final class ExponentialEaseIn extends Easing {

    // b + c * 2^(10 * (t / d - 1)), or b at t == 0
    @Override
    public final Float interpolate(float t, float b, float c, float d) {
        // t == 0 returns exactly b; the formula alone would give b + c/1024.
        return t != 0.0F ? b + (float) Math.pow(2.0D, 10.0F * (t / d - 1.0F)) * c : b;
    }
}
