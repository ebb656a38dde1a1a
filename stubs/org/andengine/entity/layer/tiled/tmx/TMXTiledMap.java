// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

/** A map's size in tiles, its tile size and its layers. */
public class TMXTiledMap {
	/**
	 * This stub exposes only the layers, not the sizes, and holds no tilesets, unlike AndEngine's
	 * map.
	 */
	private final int mTileColumns;
	private final int mTileRows;
	private final int mTileWidth;
	private final int mTileHeight;
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();

	public TMXTiledMap(final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight) {
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
		this.mTileWidth = pTileWidth;
		this.mTileHeight = pTileHeight;
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return this.mTMXLayers;
	}
}
