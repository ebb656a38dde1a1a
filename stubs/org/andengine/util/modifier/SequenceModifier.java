// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.util.modifier;

/** Runs its modifiers one after the other; the seconds one leaves over go on to the next. */
public class SequenceModifier<T> extends BaseModifier<T> {
	public interface ISubSequenceModifierListener<T> {
		public void onSubSequenceStarted(IModifier<T> pModifier, T pItem, int pIndex);

		public void onSubSequenceFinished(IModifier<T> pModifier, T pItem, int pIndex);
	}

	private final ISubSequenceModifierListener<T> mSubSequenceModifierListener;
	private final IModifier<T>[] mSubSequenceModifiers;
	private int mCurrentSubSequenceModifierIndex;
	private boolean mStarted;
	private float mSecondsElapsed;
	private final float mDuration;

	@SafeVarargs
	public SequenceModifier(final IModifier<T>... pModifiers) {
		this(null, null, pModifiers);
	}

	@SafeVarargs
	public SequenceModifier(final ISubSequenceModifierListener<T> pSubSequenceModifierListener, final IModifierListener<T> pModifierListener, final IModifier<T>... pModifiers) {
		super(pModifierListener);
		if (pModifiers.length == 0) {
			throw new IllegalArgumentException("pModifiers must not be empty!");
		}
		this.mSubSequenceModifierListener = pSubSequenceModifierListener;
		this.mSubSequenceModifiers = pModifiers;
		float duration = 0;
		for (final IModifier<T> modifier : pModifiers) {
			duration += modifier.getDuration();
		}
		this.mDuration = duration;
	}

	@SuppressWarnings("unchecked")
	protected SequenceModifier(final SequenceModifier<T> pSequenceModifier) {
		this.mSubSequenceModifierListener = pSequenceModifier.mSubSequenceModifierListener;
		this.mDuration = pSequenceModifier.mDuration;
		this.mSubSequenceModifiers = new IModifier[pSequenceModifier.mSubSequenceModifiers.length];
		for (int i = 0; i < this.mSubSequenceModifiers.length; i++) {
			this.mSubSequenceModifiers[i] = pSequenceModifier.mSubSequenceModifiers[i].deepCopy();
		}
		for (final IModifierListener<T> listener : pSequenceModifier.getModifierListeners()) {
			this.addModifierListener(listener);
		}
	}

	@Override
	public SequenceModifier<T> deepCopy() {
		return new SequenceModifier<T>(this);
	}

	@Override
	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
			this.onSubSequenceStarted(pItem);
		}
		float secondsLeft = pSecondsElapsed;
		while (secondsLeft > 0 || !this.mFinished && this.currentModifier().getDuration() == 0) {
			final IModifier<T> modifier = this.currentModifier();
			secondsLeft -= modifier.onUpdate(secondsLeft, pItem);
			if (!modifier.isFinished()) {
				break;
			}
			if (this.mSubSequenceModifierListener != null) {
				this.mSubSequenceModifierListener.onSubSequenceFinished(modifier, pItem, this.mCurrentSubSequenceModifierIndex);
			}
			this.mCurrentSubSequenceModifierIndex++;
			if (this.mCurrentSubSequenceModifierIndex >= this.mSubSequenceModifiers.length) {
				this.mFinished = true;
				this.onModifierFinished(pItem);
				break;
			}
			this.onSubSequenceStarted(pItem);
		}
		final float used = pSecondsElapsed - Math.max(0, secondsLeft);
		this.mSecondsElapsed += used;
		return used;
	}

	private IModifier<T> currentModifier() {
		return this.mSubSequenceModifiers[this.mCurrentSubSequenceModifierIndex];
	}

	private void onSubSequenceStarted(final T pItem) {
		if (this.mSubSequenceModifierListener != null) {
			this.mSubSequenceModifierListener.onSubSequenceStarted(this.currentModifier(), pItem, this.mCurrentSubSequenceModifierIndex);
		}
	}

	@Override
	public void reset() {
		this.mFinished = false;
		this.mStarted = false;
		this.mSecondsElapsed = 0;
		this.mCurrentSubSequenceModifierIndex = 0;
		for (final IModifier<T> modifier : this.mSubSequenceModifiers) {
			modifier.reset();
		}
	}
}
