/*
 * Packs images into one atlas with a running cursor that every append shares. appendTextureAsset
 * and appendTiledAsset first call place, which decides whether the image starts a new row. The
 * image then goes at (nextX, nextY), and nextX moves past its width. Where an image lands
 * therefore depends on the order of the calls. Each asset path is prefixed with the factory's
 * asset base path as it stands at the moment of the call.
 */
package com.brineto;

import android.content.Context;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A texture atlas that finds the place of each appended image itself: images are laid left to
 * right in rows, and a new row starts below the tallest image of the last one. Asset paths are
 * taken relative to the factory's asset base path.
 */
public class BitmapTextureAtlasEx extends BitmapTextureAtlas
{
	/**
	 * Top-left corner, in atlas pixels, for the next image; rowHeight is the step nextY takes when
	 * a row wraps.
	 */
	private int nextX = 0;
	private int nextY = 0;
	private int rowHeight = 0;

	public BitmapTextureAtlasEx(int pWidth, int pHeight, TextureOptions pTextureOptions)
	{
		super(pWidth, pHeight, pTextureOptions);
	}

	public TextureRegion appendTextureAsset(Context pContext, String pAssetPath)
	{
		return appendTextureSource(new AssetBitmapTextureAtlasSource(pContext, BitmapTextureAtlasTextureRegionFactory.getAssetBasePath() + pAssetPath));
	}

	private TextureRegion appendTextureSource(IBitmapTextureAtlasSource pSource)
	{
		place(pSource);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromSource(this, pSource, nextX, nextY);
		// The cursor moves only after the region is made, so the region keeps the position it was
		// placed at.
		nextX += pSource.getWidth();
		return region;
	}

	public TiledTextureRegion appendTiledAsset(Context pContext, String pAssetPath, int pTileColumns, int pTileRows)
	{
		IBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext, BitmapTextureAtlasTextureRegionFactory.getAssetBasePath() + pAssetPath);
		place(source);
		// The tiled region is built directly, so the source must be added to the atlas here, at
		// the same cursor.
		addTextureAtlasSource(source, nextX, nextY);
		TiledTextureRegion region = new TiledTextureRegion(this, nextX, nextY, source.getWidth(), source.getHeight(), pTileColumns, pTileRows);
		nextX += source.getWidth();
		return region;
	}

	/** Moves to a new row when the image does not fit the rest of the current one. */
	private void place(IBitmapTextureAtlasSource pSource)
	{
		// A row wraps only if it already holds an image, so an image wider than the atlas stays at
		// x 0. Example: in a 1024 wide atlas with nextX 900, a 200 wide image gives 1100 > 1024
		// and starts the next row at x 0.
		if (nextX > 0 && nextX + pSource.getWidth() > getWidth())
		{
			nextX = 0;
			nextY += rowHeight;
			rowHeight = 0;
		}
		rowHeight = Math.max(rowHeight, pSource.getHeight());
	}
}
