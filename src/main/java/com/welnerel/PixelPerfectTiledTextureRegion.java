/*
 * Adds nothing to TiledTextureRegion. Its type alone limits which regions constructors such as
 * gravity_HUD_Button's accept, and every argument passes unchanged to the superclass.
 */
package com.welnerel;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Tiled texture region of the shapes that take part in pixel-perfect collision
 * (IPixelPerfectShape); game_commons.loadToSpriteMapTiledTextureRegion makes them.
 */
public class PixelPerfectTiledTextureRegion extends TiledTextureRegion {

	public PixelPerfectTiledTextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY,
			final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight, pTileColumns, pTileRows);
	}
}
