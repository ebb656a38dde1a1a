// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.particle.initializer;

public class RotationInitializer implements IParticleInitializer {
	public final float mMinRotation;
	public final float mMaxRotation;

	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
		this.mMinRotation = pMinRotation;
		this.mMaxRotation = pMaxRotation;
	}
}
