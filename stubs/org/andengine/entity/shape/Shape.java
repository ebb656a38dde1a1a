// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.shape;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/**
 * An entity with a size, rotating and scaling about its centre; it can be a touch area
 * (hit-tested by its bounds) and collide with other shapes (rotated rectangles overlapping).
 */
public abstract class Shape extends org.andengine.entity.Entity implements IShape {
	/** Patched members the project reads. */
	public boolean is_deleted;
	public int type_of_shape;

	protected float mWidth;
	protected float mHeight;
	protected int mSourceBlendFunction;
	protected int mDestinationBlendFunction;
	protected boolean mCullingEnabled;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mRotationCenterX = this.mScaleCenterX = pWidth / 2;
		this.mRotationCenterY = this.mScaleCenterY = pHeight / 2;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	@Override
	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mRotationCenterX = this.mScaleCenterX = pWidth / 2;
		this.mRotationCenterY = this.mScaleCenterY = pHeight / 2;
	}

	public void setHeight(final float pHeight) {
		this.setSize(this.mWidth, pHeight);
	}

	/**
	 * Only stored: no drawing happens here, so unlike the engine, which applies this blend
	 * function when the shape is drawn, it changes nothing.
	 */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	/**
	 * Only stored: the engine skips drawing a shape that lies outside the camera when this is on,
	 * but nothing is drawn here either way.
	 */
	public void setCullingEnabled(final boolean pCullingEnabled) {
		this.mCullingEnabled = pCullingEnabled;
	}

	/** No GL: the draw hooks are only called, for subclasses that override them. */
	public void onDraw(final GL10 pGL, final Camera pCamera) {
		this.onInitDraw(pGL);
	}

	protected void onInitDraw(final GL10 pGL) {
	}

	@Override
	public float[] getSceneVertices() {
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		final float[] b = this.convertLocalToSceneCoordinates(this.mWidth, 0);
		final float[] c = this.convertLocalToSceneCoordinates(this.mWidth, this.mHeight);
		final float[] d = this.convertLocalToSceneCoordinates(0, this.mHeight);
		return new float[] { a[0], a[1], b[0], b[1], c[0], c[1], d[0], d[1] };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[1] >= 0 && local[0] <= this.mWidth && local[1] <= this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** True when the two shapes' rotated rectangles overlap (separating axis test). */
	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		final float[] a = this.getSceneVertices();
		final float[] b = pOtherShape.getSceneVertices();
		return !separated(a, b) && !separated(b, a);
	}

	private static boolean separated(final float[] pA, final float[] pB) {
		for (int i = 0; i < 8; i += 2) {
			final float nx = -(pA[(i + 3) % 8] - pA[i + 1]);
			final float ny = pA[(i + 2) % 8] - pA[i];
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for (int j = 0; j < 8; j += 2) {
				final float pa = pA[j] * nx + pA[j + 1] * ny;
				final float pb = pB[j] * nx + pB[j + 1] * ny;
				minA = Math.min(minA, pa);
				maxA = Math.max(maxA, pa);
				minB = Math.min(minB, pb);
				maxB = Math.max(maxB, pb);
			}
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
