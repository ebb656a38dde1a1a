/*
 * Checks that PixelPerfectSprite collides only where opaque pixels overlap, both with another such
 * sprite and with a plain Rectangle. Each sprite is a 20 x 20 region whose bitmask comes from a
 * bitmap with columns 0 to 9 red and 10 to 19 transparent. Sprites differ only in x, so each case
 * reduces to which column ranges overlap.
 */
package org.andengine.entity.sprite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.collision.PixelPerfectBitMask;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Bitmap;
import android.graphics.Color;

@RunWith(RobolectricTestRunner.class)
public class PixelPerfectSpriteTest {
	/** A 20 x 20 sprite whose left half is opaque and right half transparent. */
	private static PixelPerfectSprite halfOpaque(final float pX, final float pY) {
		final int[] pixels = new int[20 * 20];
		for (int i = 0; i < pixels.length; i++) {
			// i % 20 is the pixel's column in the row-major array.
			pixels[i] = i % 20 < 10 ? Color.RED : Color.TRANSPARENT;
		}
		final Bitmap bitmap = Bitmap.createBitmap(pixels, 20, 20, Bitmap.Config.ARGB_8888);
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The bitmask is built from the bitmap, while the 64 x 64 atlas only holds the 20 x 20
		// region at its corner.
		return new PixelPerfectSprite(pX, pY, new PixelPerfectTextureRegion(atlas, 0, 0, 20, 20, new PixelPerfectBitMask(bitmap)));
	}

	@Test
	public void spritesCollideOnlyWhereBothAreOpaque() {
		final PixelPerfectSprite a = halfOpaque(0, 0);
		// b's opaque half (15..25) lies over a's transparent half: the rectangles overlap, the pixels don't
		assertFalse(a.collidesWith(halfOpaque(15, 0)));
		// b's opaque half (5..15) overlaps a's opaque half (0..10)
		assertTrue(a.collidesWith(halfOpaque(5, 0)));
		// The check gives the same answer from either side.
		assertTrue(halfOpaque(5, 0).collidesWith(a));
		// At x 30 even the bounding rectangles (0 to 20 and 30 to 50) are apart.
		assertFalse(a.collidesWith(halfOpaque(30, 0)));
	}

	@Test
	public void rotationMovesTheOpaquePixels() {
		final PixelPerfectSprite a = halfOpaque(0, 0);
		final PixelPerfectSprite b = halfOpaque(15, 0);
		assertFalse(a.collidesWith(b));
		a.setRotation(180); // a's opaque half is now on its right (10..20)
		// a's opaque 10 to 20 now overlaps b's opaque 15 to 25 between x 15 and 20.
		assertTrue(a.collidesWith(b));
	}

	@Test
	public void rectangleCollidesWhereItCoversOpaquePixels() {
		final PixelPerfectSprite a = halfOpaque(0, 0);
		// The rectangle spans x 8 to 12, so its columns 8 and 9 lie over opaque pixels.
		assertTrue(a.collidesWith(new Rectangle(8, 8, 4, 4)));
		// x 12 to 17 lies wholly in the transparent half, even over the full height.
		assertFalse(a.collidesWith(new Rectangle(12, 0, 5, 20)));
		// x 25 to 30 is outside the sprite altogether.
		assertFalse(a.collidesWith(new Rectangle(25, 0, 5, 5)));
	}
}
