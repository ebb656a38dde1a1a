// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();
}
