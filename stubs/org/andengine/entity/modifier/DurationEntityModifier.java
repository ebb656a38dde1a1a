// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Runs for its duration and sets the entity's values by the eased part of the way done. */
public abstract class DurationEntityModifier extends EntityModifier {
	protected final float mDuration;
	protected final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;

	public DurationEntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pEntityModifierListener);
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
	}

	protected void onManagedInitialize(final IEntity pEntity) {
	}

	protected abstract void onSetValues(IEntity pEntity, float pPercentageDone);

	@Override
	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onManagedInitialize(pEntity);
			this.onModifierStarted(pEntity);
		}
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		this.onSetValues(pEntity, this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			this.onModifierFinished(pEntity);
		}
		return used;
	}

	@Override
	public void reset() {
		this.mFinished = false;
		this.mStarted = false;
		this.mSecondsElapsed = 0;
	}

	protected void copyListenersFrom(final DurationEntityModifier pModifier) {
		for (final IModifierListener<IEntity> listener : pModifier.getModifierListeners()) {
			this.addModifierListener(listener);
		}
	}
}
