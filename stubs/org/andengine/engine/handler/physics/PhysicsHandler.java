// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/** Moves its entity by its velocity each update. */
public class PhysicsHandler implements IUpdateHandler {
	private final IEntity mEntity;
	private float mVelocityX;
	private float mVelocityY;

	public PhysicsHandler(final IEntity pEntity) {
		this.mEntity = pEntity;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	public void setVelocityX(final float pVelocityX) {
		this.mVelocityX = pVelocityX;
	}

	public void setVelocityY(final float pVelocityY) {
		this.mVelocityY = pVelocityY;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mVelocityX != 0 || this.mVelocityY != 0) {
			this.mEntity.setPosition(this.mEntity.getX() + this.mVelocityX * pSecondsElapsed, this.mEntity.getY() + this.mVelocityY * pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		this.mVelocityX = 0;
		this.mVelocityY = 0;
	}
}
