// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.engine.camera;

/** A camera whose centre, when bounds are on, keeps the view inside the bounds. */
public class BoundCamera extends Camera {
	protected boolean mBoundsEnabled;
	private float mBoundsMinX;
	private float mBoundsMaxX;
	private float mBoundsMinY;
	private float mBoundsMaxY;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundMinX, final float pBoundMaxX, final float pBoundMinY, final float pBoundMaxY) {
		this.mBoundsMinX = pBoundMinX;
		this.mBoundsMaxX = pBoundMaxX;
		this.mBoundsMinY = pBoundMinY;
		this.mBoundsMaxY = pBoundMaxY;
		this.ensureInBounds();
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
		this.ensureInBounds();
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		this.ensureInBounds();
	}

	protected void ensureInBounds() {
		if (!this.mBoundsEnabled) {
			return;
		}
		float x = this.getCenterX();
		float y = this.getCenterY();
		final float halfW = this.getWidth() / 2;
		final float halfH = this.getHeight() / 2;
		if (this.mBoundsMaxX - this.mBoundsMinX < 2 * halfW) {
			x = (this.mBoundsMinX + this.mBoundsMaxX) / 2;
		} else {
			x = Math.max(this.mBoundsMinX + halfW, Math.min(this.mBoundsMaxX - halfW, x));
		}
		if (this.mBoundsMaxY - this.mBoundsMinY < 2 * halfH) {
			y = (this.mBoundsMinY + this.mBoundsMaxY) / 2;
		} else {
			y = Math.max(this.mBoundsMinY + halfH, Math.min(this.mBoundsMaxY - halfH, y));
		}
		super.setCenter(x, y);
	}
}
