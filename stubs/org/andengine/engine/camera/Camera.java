// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IShape;

/** The part of the scene that is shown: its bounds, an optional HUD and an entity to follow. */
public class Camera {
	protected float mMinX;
	protected float mMaxX;
	protected float mMinY;
	protected float mMaxY;
	private HUD mHUD;
	private IEntity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mMinX = pX;
		this.mMaxX = pX + pWidth;
		this.mMinY = pY;
		this.mMaxY = pY + pHeight;
	}

	public float getMinX() {
		return this.mMinX;
	}

	public float getMinY() {
		return this.mMinY;
	}

	public float getWidth() {
		return this.mMaxX - this.mMinX;
	}

	public float getHeight() {
		return this.mMaxY - this.mMinY;
	}

	public float getCenterX() {
		return (this.mMinX + this.mMaxX) / 2;
	}

	public float getCenterY() {
		return (this.mMinY + this.mMaxY) / 2;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float dX = pCenterX - this.getCenterX();
		final float dY = pCenterY - this.getCenterY();
		this.mMinX += dX;
		this.mMaxX += dX;
		this.mMinY += dY;
		this.mMaxY += dY;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		// Only stores the HUD, while AndEngine's setHUD also gives the HUD its camera through
		// setCamera.
		this.mHUD = pHUD;
	}

	public boolean hasHUD() {
		return this.mHUD != null;
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		this.mChaseEntity = pChaseEntity;
	}

	/** Centres the camera on the chased entity's centre. */
	public void updateChaseEntity() {
		if (this.mChaseEntity != null) {
			final float[] center;
			if (this.mChaseEntity instanceof IShape) {
				final IShape shape = (IShape) this.mChaseEntity;
				center = shape.convertLocalToSceneCoordinates(shape.getWidth() / 2, shape.getHeight() / 2);
			} else {
				center = this.mChaseEntity.convertLocalToSceneCoordinates(0, 0);
			}
			this.setCenter(center[0], center[1]);
		}
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
		this.updateChaseEntity();
	}

	public void reset() {
	}
}
