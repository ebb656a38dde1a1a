// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.particle.modifier;

public class ExpireModifier implements IParticleModifier {
	public final float mLifeTime;

	public ExpireModifier(final float pLifeTime) {
		this.mLifeTime = pLifeTime;
	}
}
