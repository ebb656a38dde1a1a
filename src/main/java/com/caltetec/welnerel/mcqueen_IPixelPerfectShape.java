/*
 * Shape contract for pixel-perfect checks: a position plus a bit mask of the shape.
 */
package com.caltetec.welnerel;

public interface mcqueen_IPixelPerfectShape {
	// ===========================================================
	// Methods
	// ===========================================================

	public float getX();
	public float getY();
	
	public mcqueen_PixelPerfectBitMask getMask();
}
