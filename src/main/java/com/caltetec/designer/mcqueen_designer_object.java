/*
 * Adds pixel-level collision to animated sprites. The superclass's cheap bounding test runs first;
 * then every scene pixel where both shapes' bounding boxes overlap is sampled at its centre and
 * mapped into the current tile of the bit mask. A sprite whose ppTextureRegion is unset falls back
 * to the plain test.
 */
package com.caltetec.designer;

import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.entity.shape.IShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Base sprite of the race designer's objects: an animated sprite that keeps its pixel-perfect
 * texture region and collides only where an opaque pixel of its current tile lies on an opaque
 * pixel of the other object (or on the other shape, when that has no mask).
 */
public abstract class mcqueen_designer_object extends AnimatedSprite {

	/**
	 * Nothing here assigns it; the owner must set it after construction for the mask test to
	 * apply.
	 */
	public mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;

	public mcqueen_designer_object(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public mcqueen_PixelPerfectBitMask getMask() {
		return this.ppTextureRegion == null ? null : this.ppTextureRegion.getBitMask();
	}

	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		if (!super.collidesWith(pOtherShape) || this.getMask() == null) {
			return super.collidesWith(pOtherShape);
		}
		final mcqueen_designer_object other = pOtherShape instanceof mcqueen_designer_object && ((mcqueen_designer_object) pOtherShape).getMask() != null ? (mcqueen_designer_object) pOtherShape : null;
		final float[] a = this.getSceneVertices();
		final float[] b = pOtherShape.getSceneVertices();
		// Vertices are four interleaved x,y corners, so offset 1 reads y and offset 0 reads x. For
		// example, x spans 10.2..20.7 and 15.5..30 scan columns 15 to 20.
		for (int y = (int) Math.floor(Math.max(min(a, 1), min(b, 1))); y < Math.ceil(Math.min(max(a, 1), max(b, 1))); y++) {
			for (int x = (int) Math.floor(Math.max(min(a, 0), min(b, 0))); x < Math.ceil(Math.min(max(a, 0), max(b, 0))); x++) {
				if (this.isSolidAt(x + 0.5f, y + 0.5f) && (other != null ? other.isSolidAt(x + 0.5f, y + 0.5f) : pOtherShape.contains(x + 0.5f, y + 0.5f))) {
					return true;
				}
			}
		}
		return false;
	}

	/** Whether the current tile's mask is opaque under the scene point. */
	private boolean isSolidAt(final float pSceneX, final float pSceneY) {
		final float[] local = this.convertSceneToLocalCoordinates(pSceneX, pSceneY);
		// Points outside the sprite's own rectangle count as clear, which also keeps the mask
		// lookup inside the current tile.
		if (local[0] < 0 || local[1] < 0 || local[0] >= this.mWidth || local[1] >= this.mHeight) {
			return false;
		}
		final mcqueen_PixelPerfectBitMask mask = this.getMask();
		final int tileWidth = this.ppTextureRegion.getTileWidth(), tileHeight = this.ppTextureRegion.getTileHeight();
		final int columns = Math.max(1, mask.getWidth() / tileWidth);
		// For example, 64-wide tiles in a 256-wide mask give 4 columns; tile 5 is column 1, row 1,
		// and local x 16 on a 32-wide sprite reads mask x 64 + 16·64/32 = 96.
		return mask.isSolid((this.mCurrentTileIndex % columns) * tileWidth + (int) (local[0] * tileWidth / this.mWidth),
				(this.mCurrentTileIndex / columns) * tileHeight + (int) (local[1] * tileHeight / this.mHeight));
	}

	private static float min(final float[] pVertices, final int pOffset) {
		return Math.min(Math.min(pVertices[pOffset], pVertices[pOffset + 2]), Math.min(pVertices[pOffset + 4], pVertices[pOffset + 6]));
	}

	private static float max(final float[] pVertices, final int pOffset) {
		return Math.max(Math.max(pVertices[pOffset], pVertices[pOffset + 2]), Math.max(pVertices[pOffset + 4], pVertices[pOffset + 6]));
	}
}
