// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.util.modifier;

import java.util.ArrayList;

/** Keeps the listeners and tells them when the modifier starts and finishes. */
public abstract class BaseModifier<T> implements IModifier<T> {
	protected boolean mFinished;
	private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>(2);

	public BaseModifier() {
	}

	public BaseModifier(final IModifierListener<T> pModifierListener) {
		this.addModifierListener(pModifierListener);
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void addModifierListener(final IModifierListener<T> pModifierListener) {
		if (pModifierListener != null) {
			this.mModifierListeners.add(pModifierListener);
		}
	}

	@Override
	public boolean removeModifierListener(final IModifierListener<T> pModifierListener) {
		return this.mModifierListeners.remove(pModifierListener);
	}

	protected void onModifierStarted(final T pItem) {
		for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
			listener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(final T pItem) {
		for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
			listener.onModifierFinished(this, pItem);
		}
	}

	protected ArrayList<IModifierListener<T>> getModifierListeners() {
		return this.mModifierListeners;
	}
}
