// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.util.modifier;

/** Changes an item over time; onUpdate returns the seconds it used. */
public interface IModifier<T> {
	public void reset();

	public boolean isFinished();

	public IModifier<T> deepCopy();

	public float getSecondsElapsed();

	public float getDuration();

	public float onUpdate(float pSecondsElapsed, T pItem);

	public void addModifierListener(IModifierListener<T> pModifierListener);

	public boolean removeModifierListener(IModifierListener<T> pModifierListener);

	public interface IModifierListener<T> {
		public void onModifierStarted(IModifier<T> pModifier, T pItem);

		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
