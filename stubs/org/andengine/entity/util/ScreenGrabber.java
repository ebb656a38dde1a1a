// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.util;

import org.andengine.entity.Entity;

import android.graphics.Bitmap;

/** Attached to a scene, hands its callback a bitmap of the asked size on the next frame. */
public class ScreenGrabber extends Entity {
	public interface IScreenGrabberCallback {
		public void onScreenGrabbed(Bitmap pBitmap);

		public void onScreenGrabFailed(Exception pException);
	}

	private int mGrabWidth;
	private int mGrabHeight;
	private IScreenGrabberCallback mCallback;

	/**
	 * pGrabX and pGrabY are ignored in this stub, and the bitmap it hands over stays blank, unlike
	 * the real grabber, which reads the screen's pixels from GL.
	 */
	public void grab(final int pGrabX, final int pGrabY, final int pGrabWidth, final int pGrabHeight, final IScreenGrabberCallback pScreenGrabberCallback) {
		this.mGrabWidth = pGrabWidth;
		this.mGrabHeight = pGrabHeight;
		this.mCallback = pScreenGrabberCallback;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		final IScreenGrabberCallback callback = this.mCallback;
		if (callback != null) {
			this.mCallback = null;
			final Bitmap bitmap;
			try {
				bitmap = Bitmap.createBitmap(this.mGrabWidth, this.mGrabHeight, Bitmap.Config.ARGB_8888);
			} catch (final Exception e) {
				callback.onScreenGrabFailed(e);
				return;
			}
			callback.onScreenGrabbed(bitmap);
		}
	}
}
