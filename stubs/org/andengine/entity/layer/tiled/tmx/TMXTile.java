// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.layer.tiled.tmx;

public class TMXTile {
	/**
	 * None of these values can be read back in this stub, unlike AndEngine's tile, which offers
	 * getters for its id, column and row.
	 */
	private final int mGlobalTileID;
	private final int mTileColumn;
	private final int mTileRow;

	public TMXTile(final int pGlobalTileID, final int pTileColumn, final int pTileRow) {
		this.mGlobalTileID = pGlobalTileID;
		this.mTileColumn = pTileColumn;
		this.mTileRow = pTileRow;
	}
}
