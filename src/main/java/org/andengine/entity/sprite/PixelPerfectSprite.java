/*
 * collidesWith first lets Sprite's own test reject shapes that do not overlap at all. It then
 * scans the scene pixels where the two bounding boxes overlap and stops at the first pixel centre
 * that is solid for both. isSolidAt maps a scene point into this sprite's local space and scales
 * it onto the mask, so the mask need not match the sprite's size. The cost grows with the overlap
 * area.
 */
package org.andengine.entity.sprite;

import org.andengine.collision.PixelPerfectBitMask;
import org.andengine.entity.IPixelPerfectShape;
import org.andengine.entity.shape.IShape;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;

/**
 * A sprite that collides only where its opaque pixels overlap: with another pixel-perfect sprite
 * where both are opaque, with any other shape where that shape covers one of its opaque pixels.
 * Position, rotation and scale of both count.
 */
public class PixelPerfectSprite extends Sprite implements IPixelPerfectShape {
	public PixelPerfectSprite(final float pX, final float pY, final PixelPerfectTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	@Override
	public PixelPerfectBitMask getMask() {
		return ((PixelPerfectTextureRegion) this.mTextureRegion).getBitMask();
	}

	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		if (!super.collidesWith(pOtherShape)) {
			return false;
		}
		// min and max read indices 0, 2, 4 and 6 from their offset, so offset 0 takes the four
		// corner xs and offset 1 the ys.
		final float[] a = this.getSceneVertices();
		final float[] b = pOtherShape.getSceneVertices();
		// For example, boxes spanning x 10..30 and x 25..50 give left 25 and right 30, so columns
		// 25 to 29 are scanned.
		final int left = (int) Math.floor(Math.max(min(a, 0), min(b, 0)));
		final int right = (int) Math.ceil(Math.min(max(a, 0), max(b, 0)));
		final int top = (int) Math.floor(Math.max(min(a, 1), min(b, 1)));
		final int bottom = (int) Math.ceil(Math.min(max(a, 1), max(b, 1)));
		// Another pixel-perfect sprite is tested against its mask; any other shape only by
		// contains.
		final PixelPerfectSprite other = pOtherShape instanceof PixelPerfectSprite ? (PixelPerfectSprite) pOtherShape : null;
		for (int y = top; y < bottom; y++) {
			for (int x = left; x < right; x++) {
				// the centre of the scene pixel (x, y)
				if (this.isSolidAt(x + 0.5f, y + 0.5f) && (other != null ? other.isSolidAt(x + 0.5f, y + 0.5f) : pOtherShape.contains(x + 0.5f, y + 0.5f))) {
					return true;
				}
			}
		}
		return false;
	}

	/** Whether the mask is opaque under the scene point. */
	public boolean isSolidAt(final float pSceneX, final float pSceneY) {
		final float[] local = this.convertSceneToLocalCoordinates(pSceneX, pSceneY);
		// Points outside the sprite's own rectangle are never solid, which also keeps the mask
		// indices in range.
		if (local[0] < 0 || local[1] < 0 || local[0] >= this.mWidth || local[1] >= this.mHeight) {
			return false;
		}
		final PixelPerfectBitMask mask = this.getMask();
		// For example, a sprite 64 wide drawn from a 32-wide mask maps local x 40 to mask column
		// 40 * 32 / 64 = 20.
		return mask.isSolid((int) (local[0] * mask.getWidth() / this.mWidth), (int) (local[1] * mask.getHeight() / this.mHeight));
	}

	private static float min(final float[] pVertices, final int pOffset) {
		return Math.min(Math.min(pVertices[pOffset], pVertices[pOffset + 2]), Math.min(pVertices[pOffset + 4], pVertices[pOffset + 6]));
	}

	private static float max(final float[] pVertices, final int pOffset) {
		return Math.max(Math.max(pVertices[pOffset], pVertices[pOffset + 2]), Math.max(pVertices[pOffset + 4], pVertices[pOffset + 6]));
	}
}
