/*
 * Cubic ease-in: elapsed time over total is cubed, scaled by the change, then added to the start.
 */
package app.ui;

public final class InterpolatingEvaluatorImpl extends Easing {
  @Override public Float interpolate(float currentTime, float initialValue, float finalValue, float
      totalTime) {
    return finalValue * (currentTime /= totalTime) * currentTime * currentTime + initialValue;
  }
}
