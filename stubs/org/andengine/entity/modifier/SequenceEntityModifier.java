// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.SequenceModifier;

/** Runs its modifiers one after the other. */
public class SequenceEntityModifier extends EntityModifier {
	private final SequenceModifier<IEntity> mSequenceModifier;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	public SequenceEntityModifier(final IEntityModifierListener pEntityModifierListener, final IEntityModifier... pEntityModifiers) {
		this.mSequenceModifier = new SequenceModifier<IEntity>(null, pEntityModifierListener, pEntityModifiers);
	}

	private SequenceEntityModifier(final SequenceModifier<IEntity> pSequenceModifier) {
		this.mSequenceModifier = pSequenceModifier;
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		return new SequenceEntityModifier(this.mSequenceModifier.deepCopy());
	}

	@Override
	public float getSecondsElapsed() {
		return this.mSequenceModifier.getSecondsElapsed();
	}

	@Override
	public float getDuration() {
		return this.mSequenceModifier.getDuration();
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		return this.mSequenceModifier.onUpdate(pSecondsElapsed, pEntity);
	}

	@Override
	public boolean isFinished() {
		return this.mSequenceModifier.isFinished();
	}

	@Override
	public void reset() {
		this.mSequenceModifier.reset();
	}
}
