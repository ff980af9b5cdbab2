/*
 * Quadratic ease-in: progress is squared, scaled by toValue, then offset by fromValue.
 */
package app.ui;

public final class QuadraticEaseIn extends Easing
{

    @Override
    public final Float interpolate(float deltaTime, float fromValue, float toValue, float duration)
    {
        // Example: deltaTime 1, duration 2, fromValue 10, toValue 4 gives f 0.5 and a result of 4
        // × 0.25 + 10 = 11.
        float f = deltaTime / duration;
        return toValue * f * f + fromValue;
    }



    public QuadraticEaseIn()
    {
    }
}
