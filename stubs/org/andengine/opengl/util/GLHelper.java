// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

/** No GL here: the state calls do nothing. */
public class GLHelper {
	public static void enableDither(final GL10 pGL) {
	}

	public static void enableTexCoordArray(final GL10 pGL) {
	}

	public static void enableTextures(final GL10 pGL) {
	}
}
