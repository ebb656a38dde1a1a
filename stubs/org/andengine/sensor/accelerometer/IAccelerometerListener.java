// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.sensor.accelerometer;

public interface IAccelerometerListener {
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData);
}
