// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

/** Counts frames and seconds (logs nothing). */
public class FPSLogger implements IUpdateHandler {
	private int mFrames;
	private float mSecondsElapsed;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSecondsElapsed += pSecondsElapsed;
	}

	@Override
	public void reset() {
		this.mFrames = 0;
		this.mSecondsElapsed = 0;
	}
}
