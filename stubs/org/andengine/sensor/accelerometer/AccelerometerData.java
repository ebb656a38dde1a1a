// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.sensor.accelerometer;

/** The accelerometer's last values, in m/s^2. */
public class AccelerometerData {
	private final float[] mValues = new float[3];

	public void setValues(final float[] pValues) {
		System.arraycopy(pValues, 0, this.mValues, 0, 3);
	}

	public float getX() {
		return this.mValues[0];
	}

	public float getY() {
		return this.mValues[1];
	}
}
