// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class FadeInModifier extends DurationEntityModifier {
	public FadeInModifier(final float pDuration) {
		this(pDuration, null, null);
	}

	public FadeInModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pEntityModifierListener, pEaseFunction);
	}

	@Override
	public FadeInModifier deepCopy() {
		final FadeInModifier copy = new FadeInModifier(this.mDuration, null, this.mEaseFunction);
		copy.copyListenersFrom(this);
		return copy;
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentageDone) {
		pEntity.setAlpha(pPercentageDone);
	}
}
