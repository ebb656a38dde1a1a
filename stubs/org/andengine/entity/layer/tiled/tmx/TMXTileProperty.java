// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.layer.tiled.tmx;

import org.xml.sax.Attributes;

public class TMXTileProperty extends TMXProperty {
	public TMXTileProperty(final Attributes pAttributes) {
		super(pAttributes);
	}
}
