// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.texture.atlas.bitmap.source;

public class EmptyBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int mWidth;
	private final int mHeight;

	public EmptyBitmapTextureAtlasSource(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public EmptyBitmapTextureAtlasSource deepCopy() {
		return new EmptyBitmapTextureAtlasSource(this.mWidth, this.mHeight);
	}
}
