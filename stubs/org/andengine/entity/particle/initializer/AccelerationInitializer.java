// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.particle.initializer;

public class AccelerationInitializer implements IParticleInitializer {
	public final float mMinX;
	public final float mMaxX;
	public final float mMinY;
	public final float mMaxY;

	public AccelerationInitializer(final float pX, final float pY) {
		this(pX, pX, pY, pY);
	}

	public AccelerationInitializer(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
		this.mMinX = pMinX;
		this.mMaxX = pMaxX;
		this.mMinY = pMinY;
		this.mMaxY = pMaxY;
	}
}
