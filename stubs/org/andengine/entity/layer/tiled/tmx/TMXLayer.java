// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.layer.tiled.tmx;

import org.andengine.entity.Entity;

/** A named layer of tileColumns x tileRows tiles (not drawn). */
public class TMXLayer extends Entity {
	/**
	 * This stub holds no tiles and draws nothing, whereas AndEngine's layer keeps a TMXTile for
	 * each cell and renders them.
	 */
	private final String mName;
	private final int mTileColumns;
	private final int mTileRows;

	public TMXLayer(final String pName, final int pTileColumns, final int pTileRows) {
		this.mName = pName;
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}
}
