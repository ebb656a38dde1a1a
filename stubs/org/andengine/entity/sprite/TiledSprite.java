// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;

/** A sprite showing one tile of a tiled region at a time. */
public class TiledSprite extends BaseSprite {
	protected int mCurrentTileIndex;

	public TiledSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public TiledSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) this.mTextureRegion;
	}

	/**
	 * Only this sprite's field changes; AndEngine sets the index on the tiled texture region
	 * itself.
	 */
	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public int getTileCount() {
		return this.getTextureRegion().getTileCount();
	}
}
