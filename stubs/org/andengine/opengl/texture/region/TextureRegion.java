// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** A rectangle of a texture. */
public class TextureRegion {
	protected final ITexture mTexture;
	protected final int mTexturePositionX;
	protected final int mTexturePositionY;
	protected int mWidth;
	protected int mHeight;
	protected boolean mFlippedHorizontal;
	protected boolean mFlippedVertical;

	public TextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		this.mTexture = pTexture;
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public ITexture getTexture() {
		return this.mTexture;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/**
	 * Only the flag is stored here; the real region also updates its texture coordinates so the
	 * image draws mirrored.
	 */
	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		this.mFlippedHorizontal = pFlippedHorizontal;
	}

	/** No vertex buffers here: kept for the callers. */
	public void setTextureRegionBufferManaged(final boolean pTextureRegionBufferManaged) {
	}
}
