// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
	private static EaseLinear INSTANCE;

	private EaseLinear() {
	}

	public static EaseLinear getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseLinear();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		// Non-positive duration gives 1 here; AndEngine just divides.
		return pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
	}
}
