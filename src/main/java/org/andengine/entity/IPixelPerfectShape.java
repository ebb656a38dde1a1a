/*
 * Describes a shape by a pixel bit mask and its x, y position.
 */
package org.andengine.entity;

import org.andengine.collision.PixelPerfectBitMask;

public interface IPixelPerfectShape {
	public abstract PixelPerfectBitMask getMask();

	public abstract float getX();

	public abstract float getY();
}
