/*
 * Adds nothing: the bitmap goes straight to the engine constructor, so the default alpha threshold
 * applies.
 */
package com.welnerel;

import android.graphics.Bitmap;

/**
 * The bit mask that an IPixelPerfectShape hands out: which pixels of its image are opaque, as
 * the engine's org.andengine.collision.PixelPerfectBitMask keeps them.
 */
public class PixelPerfectBitMask extends org.andengine.collision.PixelPerfectBitMask {

	public PixelPerfectBitMask(final Bitmap pBitmap) {
		super(pBitmap);
	}
}
