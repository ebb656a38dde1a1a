// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.scene.background;

/** A parallax background whose value grows by a rate each second. */
public class AutoParallaxBackground extends ParallaxBackground {
	private float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public void setParallaxChangePerSecond(final float pParallaxChangePerSecond) {
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.mParallaxValue += this.mParallaxChangePerSecond * pSecondsElapsed;
	}
}
