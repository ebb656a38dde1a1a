// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.layer.tiled.tmx;

import org.andengine.util.SAXUtils;
import org.xml.sax.Attributes;

/** A name and value read from a property element. */
public class TMXProperty {
	/**
	 * This stub keeps the name and value without getters, unlike AndEngine, whose property offers
	 * getName and getValue.
	 */
	private final String mName;
	private final String mValue;

	public TMXProperty(final Attributes pAttributes) {
		this.mName = SAXUtils.getAttributeOrThrow(pAttributes, "name");
		this.mValue = SAXUtils.getAttributeOrThrow(pAttributes, "value");
	}
}
