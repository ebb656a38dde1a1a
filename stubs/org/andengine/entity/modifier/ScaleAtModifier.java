// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleAtModifier extends DurationEntityModifier {
	private final float mFromScale;
	private final float mToScale;
	private final float mScaleCenterX;
	private final float mScaleCenterY;

	public ScaleAtModifier(final float pDuration, final float pFromScale, final float pToScale, final float pScaleCenterX, final float pScaleCenterY) {
		super(pDuration, null, null);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	@Override
	protected void onManagedInitialize(final IEntity pEntity) {
		pEntity.setScaleCenter(this.mScaleCenterX, this.mScaleCenterY);
	}

	@Override
	public ScaleAtModifier deepCopy() {
		final ScaleAtModifier copy = new ScaleAtModifier(this.mDuration, this.mFromScale, this.mToScale, this.mScaleCenterX, this.mScaleCenterY);
		copy.copyListenersFrom(this);
		return copy;
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentageDone) {
		final float scale = this.mFromScale + (this.mToScale - this.mFromScale) * pPercentageDone;
		pEntity.setScale(scale, scale);
	}
}
