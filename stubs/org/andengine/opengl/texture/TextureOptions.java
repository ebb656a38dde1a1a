// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);

	/**
	 * This stub keeps only two flags; the real options also hold the GL filter and wrap modes.
	 */
	public final boolean mBilinear;
	public final boolean mPreMultiplyAlpha;

	public TextureOptions(final boolean pBilinear, final boolean pPreMultiplyAlpha) {
		this.mBilinear = pBilinear;
		this.mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
