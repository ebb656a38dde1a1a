// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import android.content.Context;

/** Places image assets on an atlas; each region is as large as its image. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			sAssetBasePath = pAssetBasePath;
		} else {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be length zero.");
		}
	}

	public static String getAssetBasePath() {
		return sAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		return createFromSource(pBitmapTextureAtlas, new AssetBitmapTextureAtlasSource(pContext, sAssetBasePath + pAssetPath), pTexturePositionX, pTexturePositionY);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final IBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext, sAssetBasePath + pAssetPath);
		pBitmapTextureAtlas.addTextureAtlasSource(source, pTexturePositionX, pTexturePositionY);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, source.getWidth(), source.getHeight(), pTileColumns, pTileRows);
	}

	public static TextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas, final IBitmapTextureAtlasSource pSource, final int pTexturePositionX, final int pTexturePositionY) {
		pBitmapTextureAtlas.addTextureAtlasSource(pSource, pTexturePositionX, pTexturePositionY);
		return new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, pSource.getWidth(), pSource.getHeight());
	}
}
