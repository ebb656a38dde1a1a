// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
