// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.texture.atlas.bitmap.source;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

/** An image asset; its size is read from the image's bounds. A missing asset fails loudly. */
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final Context mContext;
	private final String mAssetPath;
	private final int mWidth;
	private final int mHeight;

	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		this.mContext = pContext;
		this.mAssetPath = pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("missing image asset: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("not an image asset: " + pAssetPath);
		}
		this.mWidth = options.outWidth;
		this.mHeight = options.outHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public AssetBitmapTextureAtlasSource deepCopy() {
		return new AssetBitmapTextureAtlasSource(this.mContext, this.mAssetPath);
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}
}
