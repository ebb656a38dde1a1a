// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** A texture of the given size that regions are placed on (kept, not drawn). */
public class BitmapTextureAtlas implements ITexture {
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;
	private final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTexturePositionX, final int pTexturePositionY) {
		if (pTexturePositionX < 0 || pTexturePositionY < 0 || pTexturePositionX + pSource.getWidth() > this.mWidth || pTexturePositionY + pSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException("the source does not fit the texture atlas: " + pSource);
		}
		// Only the source is kept here: the position is checked but not stored, and no pixels are
		// ever uploaded, unlike the real atlas, which puts each source's bitmap on the texture at
		// its position.
		this.mTextureAtlasSources.add(pSource);
	}

	public void clearTextureAtlasSources() {
		this.mTextureAtlasSources.clear();
	}
}
