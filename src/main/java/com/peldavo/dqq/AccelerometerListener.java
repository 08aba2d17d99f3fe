/*
 * Receives three-axis acceleration readings and shake strength from a sensor source.
 */
package com.peldavo.dqq;

public interface AccelerometerListener
{
	public void onAccelerationChanged(float x, float y, float z);
	public void onShake(float force);
}
