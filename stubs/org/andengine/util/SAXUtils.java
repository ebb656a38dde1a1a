// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils {
	public static String getAttributeOrThrow(final Attributes pAttributes, final String pAttributeName) {
		final String value = pAttributes.getValue("", pAttributeName);
		if (value == null) {
			throw new IllegalArgumentException("No value found for attribute: '" + pAttributeName + "'");
		}
		return value;
	}

	public static int getIntAttributeOrThrow(final Attributes pAttributes, final String pAttributeName) {
		return Integer.parseInt(getAttributeOrThrow(pAttributes, pAttributeName));
	}
}
