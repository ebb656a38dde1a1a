// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.particle.modifier;

/** Kept by a particle system; no particles are made here. */
public interface IParticleModifier {
}
