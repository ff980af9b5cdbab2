/*
 * Exponential ease-out: at time t of duration d it returns start + change·(1 − 2^(−10t/d)), and
 * exactly start + change when t equals d.
 */
package app.ui;

public final class ExponentialEaseOut2 extends Easing {

	@Override
	public final Float interpolate(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
	{
		return (paramFloat1 == paramFloat4) ? paramFloat2 + paramFloat3 : (-(float)Math.pow(2, -10.0F * paramFloat1 / paramFloat4) + 1.0F) * paramFloat3 + paramFloat2;
	}
}
