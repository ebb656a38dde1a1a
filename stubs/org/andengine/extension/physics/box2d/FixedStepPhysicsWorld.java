// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/** Steps the world in fixed steps of 1/stepsPerSecond s, at most a few per update. */
public class FixedStepPhysicsWorld extends PhysicsWorld {
	public static final int STEPSPERSECOND_DEFAULT = 60;

	private final float mTimeStep;
	private final int mMaximumStepsPerUpdate;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		this(pStepsPerSecond, pGravity, pAllowSleep, VELOCITY_ITERATIONS_DEFAULT, POSITION_ITERATIONS_DEFAULT);
	}

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		this.mTimeStep = 1.0f / pStepsPerSecond;
		this.mMaximumStepsPerUpdate = Integer.MAX_VALUE;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		int steps = 0;
		while (this.mSecondsElapsedAccumulator >= this.mTimeStep && steps < this.mMaximumStepsPerUpdate) {
			this.mWorld.step(this.mTimeStep, this.mVelocityIterations, this.mPositionIterations);
			this.mSecondsElapsedAccumulator -= this.mTimeStep;
			steps++;
		}
		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}
}
