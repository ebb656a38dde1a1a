// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.texture.atlas.bitmap.source.decorator;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A source drawn over by onDecorateBitmap when its bitmap is made. */
public abstract class BaseBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {
	protected final IBitmapTextureAtlasSource mBitmapTextureAtlasSource;
	protected Paint mPaint = new Paint();

	public BaseBitmapTextureAtlasSourceDecorator(final IBitmapTextureAtlasSource pBitmapTextureAtlasSource) {
		this.mBitmapTextureAtlasSource = pBitmapTextureAtlasSource;
	}

	/**
	 * Nothing calls this in this stub; the real decorator calls it on a canvas over the wrapped
	 * source's loaded bitmap.
	 */
	protected abstract void onDecorateBitmap(Canvas pCanvas);

	@Override
	public abstract BaseBitmapTextureAtlasSourceDecorator deepCopy();

	@Override
	public int getWidth() {
		return this.mBitmapTextureAtlasSource.getWidth();
	}

	@Override
	public int getHeight() {
		return this.mBitmapTextureAtlasSource.getHeight();
	}
}
