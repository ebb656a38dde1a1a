// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.particle.modifier;

/** From a value to another between two particle ages, in seconds. */
public class ScaleModifier implements IParticleModifier {
	public final float mFromValue;
	public final float mToValue;
	public final float mFromTime;
	public final float mToTime;

	public ScaleModifier(final float pFromValue, final float pToValue, final float pFromTime, final float pToTime) {
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
	}
}
