/*
 * Loads a TMX tiled map from the app's assets with AndEngine's TMXLoader, using the engine's
 * texture manager and bilinear premultiplied-alpha texture options. A load failure is caught here,
 * so the caller gets null instead of an exception.
 */
package com.lorsavan;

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

public class game_TMX {

	// Returns null if the map could not be loaded
	public static TMXTiledMap loadTMX(BaseGameActivity act_temp,Engine tEngine,String tpath)
	{
		// Stays null if loading throws, so callers must check the returned map before using it.
		TMXTiledMap mTMXTiledMap = null;
		try {

			final TMXLoader tmxLoader = new TMXLoader(act_temp, tEngine.getTextureManager(), 
					TextureOptions.BILINEAR_PREMULTIPLYALPHA, new TMXLoader.ITMXTilePropertiesListener() {
						// Tiles that carry properties get no extra handling when they are created.
						@Override
						public void onTMXTileWithPropertiesCreated(final TMXTiledMap pTMXTiledMap,
								final TMXLayer pTMXLayer, final TMXTile pTMXTile,
								final TMXProperties<TMXTileProperty> pTMXTileProperties) {
						}
					});

			// tpath is a path inside the app's assets, such as a .tmx file stored there.
			mTMXTiledMap = tmxLoader.loadFromAsset(act_temp,tpath);

		} catch (final TMXLoadException tmxle) {
		}		
		
		return mTMXTiledMap;
		
		
	}
	
	
}
