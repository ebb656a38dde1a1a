/*
 * Reads the asset twice: once here as an ARGB_8888 bitmap used only to build the mask, and once
 * through AssetBitmapTextureAtlasSource, which supplies the atlas its pixels. The temporary bitmap
 * is recycled as soon as the mask exists. The region's size is taken from the source.
 */
package org.andengine.opengl.texture.region;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.collision.PixelPerfectBitMask;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Places an image asset on an atlas, like BitmapTextureAtlasTextureRegionFactory (under the same
 * asset base path), and keeps the mask of the image's opaque pixels with the region.
 */
public class PixelPerfectTextureRegionFactory {
	public static PixelPerfectTextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final String path = BitmapTextureAtlasTextureRegionFactory.getAssetBasePath() + pAssetPath;
		final AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext, path);
		final Bitmap bitmap;
		// try-with-resources closes the stream even when decoding throws.
		try (InputStream in = pContext.getAssets().open(path)) {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// ARGB_8888 keeps a full alpha channel for the mask's threshold test.
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// A missing or unreadable asset becomes an unchecked exception that carries the full
			// path and the cause.
			throw new IllegalArgumentException("missing image asset: " + path, e);
		}
		final PixelPerfectBitMask mask = new PixelPerfectBitMask(bitmap);
		// The mask keeps only its own bits, so the bitmap can be recycled right away.
		bitmap.recycle();
		// The source sits at the same atlas position that the returned region describes.
		pBitmapTextureAtlas.addTextureAtlasSource(source, pTexturePositionX, pTexturePositionY);
		return new PixelPerfectTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, source.getWidth(), source.getHeight(), mask);
	}
}
