// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DurationEntityModifier {
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pEntityModifierListener, pEaseFunction);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	public MoveModifier deepCopy() {
		final MoveModifier copy = new MoveModifier(this.mDuration, this.mFromX, this.mToX, this.mFromY, this.mToY, null, this.mEaseFunction);
		copy.copyListenersFrom(this);
		return copy;
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentageDone) {
		pEntity.setPosition(this.mFromX + (this.mToX - this.mFromX) * pPercentageDone, this.mFromY + (this.mToY - this.mFromY) * pPercentageDone);
	}
}
