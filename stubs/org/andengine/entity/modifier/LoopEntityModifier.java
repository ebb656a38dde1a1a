// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifier again and again (never finishes). */
public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;
	private float mSecondsElapsed;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mModifier = pEntityModifier;
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier(this.mModifier.deepCopy());
	}

	@Override
	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	@Override
	public float getDuration() {
		return Float.POSITIVE_INFINITY;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mSecondsElapsed == 0) {
			this.onModifierStarted(pEntity);
		}
		float secondsLeft = pSecondsElapsed;
		while (secondsLeft > 0) {
			final float used = this.mModifier.onUpdate(secondsLeft, pEntity);
			secondsLeft -= used;
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mModifier.reset();
			if (used <= 0) {
				break;
			}
		}
		this.mSecondsElapsed += pSecondsElapsed;
		return pSecondsElapsed;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mModifier.reset();
	}
}
