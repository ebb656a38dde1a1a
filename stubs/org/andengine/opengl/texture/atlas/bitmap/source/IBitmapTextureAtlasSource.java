// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	public int getWidth();

	public int getHeight();

	public IBitmapTextureAtlasSource deepCopy();
}
