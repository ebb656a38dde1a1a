// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

public class Vector2Pool {
	/**
	 * Every call makes a new vector in this stub; the real pool reuses recycled ones.
	 */
	public static Vector2 obtain(final float pX, final float pY) {
		return new Vector2(pX, pY);
	}
}
