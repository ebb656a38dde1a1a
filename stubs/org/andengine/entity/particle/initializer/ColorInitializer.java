// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.particle.initializer;

public class ColorInitializer implements IParticleInitializer {
	public final float mRed;
	public final float mGreen;
	public final float mBlue;

	public ColorInitializer(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}
}
