/*
 * Pairs a region with a mask that PixelPerfectTextureRegionFactory builds from the same image.
 * PixelPerfectSprite reads it through getBitMask. The mask is stored as given, and isSolidAt
 * scales between its size and the sprite's.
 */
package org.andengine.opengl.texture.region;

import org.andengine.collision.PixelPerfectBitMask;
import org.andengine.opengl.texture.ITexture;

/**
 * A texture region that keeps the bit mask of its image's opaque pixels.
 */
public class PixelPerfectTextureRegion extends TextureRegion {
	private final PixelPerfectBitMask mBitMask;

	public PixelPerfectTextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight, final PixelPerfectBitMask pBitMask) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mBitMask = pBitMask;
	}

	public PixelPerfectBitMask getBitMask() {
		return this.mBitMask;
	}
}
