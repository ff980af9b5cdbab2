/*
 * Adapts a four-argument easing function to Android's TypeEvaluator so it can drive animations of
 * numeric values; subclasses supply only interpolate.
 */
package app.ui;

import android.animation.TypeEvaluator;

import com.android.volley.VolleyError;

public abstract class Easing implements TypeEvaluator {

  public interface RetryPolicy {

    int getCurrentTimeout();

    int getCurrentRetryCount();

    void retry(VolleyError volleyError) throws VolleyError;
  }

  public abstract Float interpolate(float linearFraction, float from, float to, float totalDistance);

  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    Number startNumber = (Number) startValue;
    Number endNumber = (Number) endValue;
    // The third argument is the change, not the end value, and the total is 1: start 10, end 30,
    // fraction 0.5 calls interpolate(0.5, 10, 20, 1).
    return interpolate(fraction, startNumber.floatValue(), endNumber.floatValue() - startNumber.floatValue(), 1);
  }
}
