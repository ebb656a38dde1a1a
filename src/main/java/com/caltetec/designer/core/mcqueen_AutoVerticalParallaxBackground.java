/*
 * A vertical parallax background that scrolls by itself. On each update that is not paused, it
 * adds the set rate times the elapsed seconds to the parallax value.
 */
package com.caltetec.designer.core;

public class mcqueen_AutoVerticalParallaxBackground extends
		mcqueen_VerticalParallaxBackground {
	private float mParallaxChangePerSecond;
	private boolean paused;

	@SuppressWarnings("deprecation")
	public mcqueen_AutoVerticalParallaxBackground(float pRed, float pGreen,
			float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond = pParallaxChangePerSecond;
		paused = false;
	}

	public void setPaused(boolean b) {
		// The flag is kept here and also passed to the superclass, so both this class and the
		// superclass see the pause.
		paused = b;
		// pause the automatic updater
		super.setPaused(b);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// While paused, both the superclass update and the scroll step are skipped. For example,
		// at a rate of 60 per second, a 0.5 s frame adds 30.
		if (!paused) {
			super.onUpdate(pSecondsElapsed);
			this.mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
		}
	}

	public void setParallaxChangePerSecond(float ChangePerSecond) {
		mParallaxChangePerSecond = ChangePerSecond;
	}

}
