// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.texture.atlas.bitmap.source;

import java.io.File;

import android.graphics.BitmapFactory;

/** An image file; its size is read from the image's bounds (0 x 0 when it can't be read). */
public class FileBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final File mFile;
	private final int mWidth;
	private final int mHeight;

	public FileBitmapTextureAtlasSource(final File pFile) {
		this.mFile = pFile;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pFile.getAbsolutePath(), options);
		this.mWidth = Math.max(0, options.outWidth);
		this.mHeight = Math.max(0, options.outHeight);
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
	public FileBitmapTextureAtlasSource deepCopy() {
		return new FileBitmapTextureAtlasSource(this.mFile);
	}
}
