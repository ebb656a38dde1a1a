/*
 * Loads a TMX tiled map from the activity's assets through AndEngine and creates its tileset
 * textures in the engine's texture manager. A load failure yields null instead of an exception.
 */
package com.caltetec.commons;

import org.andengine.engine.Engine;
import org.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.andengine.entity.layer.tiled.tmx.TMXProperties;
import org.andengine.entity.layer.tiled.tmx.TMXTile;
import org.andengine.entity.layer.tiled.tmx.TMXTileProperty;
import org.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.ui.activity.BaseGameActivity;

//TMX loader
public class mcqueen_game_TMX {
	public static TMXTiledMap loadTMX(BaseGameActivity activity, Engine mEngine, String filename){
		TMXTiledMap mTMXTiledMap = null;
		try {
	    	final TMXLoader tmxLoader = new TMXLoader(activity, mEngine.getTextureManager(), TextureOptions.BILINEAR_PREMULTIPLYALPHA, new TMXLoader.ITMXTilePropertiesListener() {
	    		// Tiles that carry properties trigger this callback, but it does nothing, so those
	    		// properties are not acted on here.
	    		@Override public void onTMXTileWithPropertiesCreated(final TMXTiledMap pTMXTiledMap, final TMXLayer pTMXLayer, final TMXTile pTMXTile, final TMXProperties<TMXTileProperty> pTMXTileProperties) {
	    		} 
	    	});
	    	// Only TMXLoadException is caught; other runtime exceptions still reach the caller.
	    	mTMXTiledMap = tmxLoader.loadFromAsset(activity, filename);
		} catch (final TMXLoadException tmxle) { 
			// on failure the map stays null
		}
		// Callers must check for null before using the map.
		return mTMXTiledMap;
	}		
}
