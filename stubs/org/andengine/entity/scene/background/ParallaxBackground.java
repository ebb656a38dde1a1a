// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.shape.Shape;

/** A colour and layers that shift by their factor times the parallax value. */
public class ParallaxBackground implements IBackground {
	public static class ParallaxEntity {
		final float mParallaxFactor;
		final Shape mShape;

		public ParallaxEntity(final float pParallaxFactor, final Shape pShape) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
		}
	}

	protected float mRed;
	protected float mGreen;
	protected float mBlue;
	protected float mAlpha;
	protected float mParallaxValue;
	protected final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mAlpha = pAlpha;
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
