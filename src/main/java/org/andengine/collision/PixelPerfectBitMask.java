/*
 * The constructor fills the mask once from the bitmap's alpha, packing 64 pixels into each long
 * with bit index y * width + x; isSolid reads it back.
 */
package org.andengine.collision;

import android.graphics.Bitmap;

/**
 * Which pixels of an image are opaque: one bit a pixel, row by row.
 */
public class PixelPerfectBitMask {
	/** A pixel whose alpha is above this counts as opaque. */
	public static final int ALPHA_THRESHOLD_DEFAULT = 127;

	private final int mWidth;
	private final int mHeight;
	private final long[] mBits;

	public PixelPerfectBitMask(final Bitmap pBitmap) {
		this(pBitmap, ALPHA_THRESHOLD_DEFAULT);
	}

	public PixelPerfectBitMask(final Bitmap pBitmap, final int pAlphaThreshold) {
		this.mWidth = pBitmap.getWidth();
		this.mHeight = pBitmap.getHeight();
		// Rounds up: a 10x10 image has 100 bits, which needs (100 + 63) / 64 = 2 longs.
		this.mBits = new long[(this.mWidth * this.mHeight + 63) / 64];
		// A single row buffer is reused for every row.
		final int[] pixels = new int[this.mWidth];
		for (int y = 0; y < this.mHeight; y++) {
			pBitmap.getPixels(pixels, 0, this.mWidth, 0, y, this.mWidth, 1);
			for (int x = 0; x < this.mWidth; x++) {
				// >>> 24 takes the alpha as 0..255. The test is strict, so alpha 127 counts as
				// transparent and 128 as opaque.
				if ((pixels[x] >>> 24) > pAlphaThreshold) {
					final int bit = y * this.mWidth + x;
					// Bit 70, for example, goes to long 1 at position 6.
					this.mBits[bit >> 6] |= 1L << (bit & 63);
				}
			}
		}
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/** False outside the mask. */
	public boolean isSolid(final int pX, final int pY) {
		if (pX < 0 || pY < 0 || pX >= this.mWidth || pY >= this.mHeight) {
			return false;
		}
		final int bit = pY * this.mWidth + pX;
		return (this.mBits[bit >> 6] & (1L << (bit & 63))) != 0;
	}
}
