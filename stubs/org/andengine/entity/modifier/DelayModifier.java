// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(final float pDuration) {
		this(pDuration, null);
	}

	public DelayModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener, null);
	}

	@Override
	public DelayModifier deepCopy() {
		final DelayModifier copy = new DelayModifier(this.mDuration, null);
		copy.copyListenersFrom(this);
		return copy;
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentageDone) {

	}
}
