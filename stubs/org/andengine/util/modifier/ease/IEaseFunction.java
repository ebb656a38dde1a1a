// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** The part of the way done, 0 to 1, after pSecondsElapsed of pDuration. */
	public float getPercentage(float pSecondsElapsed, float pDuration);
}
