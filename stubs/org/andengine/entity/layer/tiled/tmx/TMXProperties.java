// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

public class TMXProperties<T extends TMXProperty> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;
}
