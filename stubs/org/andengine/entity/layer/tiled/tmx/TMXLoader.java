// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.layer.tiled.tmx;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.SAXUtils;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import android.content.Context;

/** Reads a .tmx map asset: the map's sizes and its layers. */
public class TMXLoader {
	public interface ITMXTilePropertiesListener {
		public void onTMXTileWithPropertiesCreated(TMXTiledMap pTMXTiledMap, TMXLayer pTMXLayer, TMXTile pTMXTile, TMXProperties<TMXTileProperty> pTMXTileProperties);
	}

	private final Context mContext;
	private final TextureManager mTextureManager;
	private final TextureOptions mTextureOptions;
	private final ITMXTilePropertiesListener mTMXTilePropertyListener;

	public TMXLoader(final Context pContext, final TextureManager pTextureManager, final TextureOptions pTextureOptions, final ITMXTilePropertiesListener pTMXTilePropertyListener) {
		this.mContext = pContext;
		this.mTextureManager = pTextureManager;
		this.mTextureOptions = pTextureOptions;
		this.mTMXTilePropertyListener = pTMXTilePropertyListener;
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		final TMXTiledMap[] map = new TMXTiledMap[1];
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			// Only the map and layer elements are read here. Tilesets, tile data and property
			// elements are skipped, so no textures are loaded and the tile properties listener is
			// never called. AndEngine's loader handles all of these.
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) {
					final String name = pLocalName.length() > 0 ? pLocalName : pQualifiedName;
					if (name.equals("map")) {
						map[0] = new TMXTiledMap(SAXUtils.getIntAttributeOrThrow(pAttributes, "width"), SAXUtils.getIntAttributeOrThrow(pAttributes, "height"), SAXUtils.getIntAttributeOrThrow(pAttributes, "tilewidth"), SAXUtils.getIntAttributeOrThrow(pAttributes, "tileheight"));
					} else if (name.equals("layer")) {
						map[0].getTMXLayers().add(new TMXLayer(SAXUtils.getAttributeOrThrow(pAttributes, "name"), SAXUtils.getIntAttributeOrThrow(pAttributes, "width"), SAXUtils.getIntAttributeOrThrow(pAttributes, "height")));
					}
				}
			});
		} catch (final Exception e) {
			throw new TMXLoadException(e);
		}
		if (map[0] == null) {
			throw new TMXLoadException(new IllegalArgumentException("no map element in " + pAssetPath));
		}
		return map[0];
	}
}
