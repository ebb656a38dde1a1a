// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class QuadraticBezierMoveModifier extends DurationEntityModifier {
	private final float mX1;
	private final float mY1;
	private final float mX2;
	private final float mY2;
	private final float mX3;
	private final float mY3;

	/** From (x1, y1) to (x3, y3) with (x2, y2) as the control point. */
	public QuadraticBezierMoveModifier(final float pDuration, final float pX1, final float pY1, final float pX2, final float pY2, final float pX3, final float pY3, final IEaseFunction pEaseFunction) {
		super(pDuration, null, pEaseFunction);
		this.mX1 = pX1;
		this.mY1 = pY1;
		this.mX2 = pX2;
		this.mY2 = pY2;
		this.mX3 = pX3;
		this.mY3 = pY3;
	}

	@Override
	public QuadraticBezierMoveModifier deepCopy() {
		final QuadraticBezierMoveModifier copy = new QuadraticBezierMoveModifier(this.mDuration, this.mX1, this.mY1, this.mX2, this.mY2, this.mX3, this.mY3, this.mEaseFunction);
		copy.copyListenersFrom(this);
		return copy;
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentageDone) {
		final float u = 1 - pPercentageDone;
		final float t = pPercentageDone;
		pEntity.setPosition(u * u * this.mX1 + 2 * u * t * this.mX2 + t * t * this.mX3, u * u * this.mY1 + 2 * u * t * this.mY2 + t * t * this.mY3);
	}
}
