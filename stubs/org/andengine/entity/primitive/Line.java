// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;

/** A segment from (x1, y1) to (x2, y2); its position is its first point. */
public class Line extends Shape {
	private float mLineWidth;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2) {
		this(pX1, pY1, pX2, pY2, 1);
	}

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1);
		this.mLineWidth = pLineWidth;
	}

	public float getX1() {
		return this.mX;
	}

	public float getY1() {
		return this.mY;
	}

	public float getX2() {
		return this.mX + this.mWidth;
	}

	public float getY2() {
		return this.mY + this.mHeight;
	}

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		this.setPosition(pX1, pY1);
		this.setSize(pX2 - pX1, pY2 - pY1);
	}

	public void setLineWidth(final float pLineWidth) {
		this.mLineWidth = pLineWidth;
	}

	@Override
	public float[] getSceneVertices() {
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		final float[] b = this.convertLocalToSceneCoordinates(this.mWidth, this.mHeight);
		return new float[] { a[0], a[1], b[0], b[1], b[0], b[1], a[0], a[1] };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return false;
	}
}
