// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
	private float mCenterX;
	private float mCenterY;

	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}
}
