/*
 * Layer-level TMX property, built entirely by its parent from SAX attributes.
 */
package org.andengine.entity.layer.tiled.tmx;

import org.xml.sax.Attributes;

public class TMXLayerProperty extends TMXProperty {
	public TMXLayerProperty(Attributes pAttributes) {
		super(pAttributes);
	}
}
