/*
 * Track and thumb are children of this entity, so the thumb's position and the converted touch
 * point share the slider's local space, with the track at the origin. Touches reach only the
 * thumb. On a down or a move, the thumb turns the local x into a percentage of the track width,
 * and setCurrentValue clamps that value and moves the thumb. Because setCurrentValue is private,
 * only touches change the value after construction.
 */
package org.andengine.helperclasses;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * A thumb on a track. Dragging the thumb (register it with getmThumb() as a touch area) moves it
 * along the track and sets the value, 0 at the track's left end to 100 at its right end; the
 * listener hears each change. It starts at 100.
 */
public class Slider extends Entity {
	public static final float MAX_VALUE = 100;

	public interface OnSliderValueChangeListener {
		public void onSliderValueChanged(float pValue);
	}

	private final Sprite mTrack;
	private final Sprite mThumb;
	private float mCurrentValue;
	private OnSliderValueChangeListener mOnSliderValueChangeListener;

	public Slider(final TextureRegion pTrackTextureRegion, final TextureRegion pThumbTextureRegion) {
		this.mTrack = new Sprite(0, 0, pTrackTextureRegion);
		this.mThumb = new Sprite(0, 0, pThumbTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Returning false on an up, a cancel, or a hidden slider leaves that event
				// unconsumed.
				if (!Slider.this.isVisible() || !(pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove())) {
					return false;
				}
				final float x = Slider.this.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())[0];
				// With a track 200 wide, local x 50 gives 25, and x -10 gives -5, which is clamped
				// to 0.
				Slider.this.setCurrentValue(x / Slider.this.mTrack.getWidth() * MAX_VALUE);
				// Called on every down or move, even when the clamped value has not changed.
				if (Slider.this.mOnSliderValueChangeListener != null) {
					Slider.this.mOnSliderValueChangeListener.onSliderValueChanged(Slider.this.mCurrentValue);
				}
				return true;
			}
		};
		this.attachChild(this.mTrack);
		this.attachChild(this.mThumb);
		this.setCurrentValue(MAX_VALUE);
	}

	public Sprite getmThumb() {
		return this.mThumb;
	}

	public float getCurrentValue() {
		return this.mCurrentValue;
	}

	/** Clamped to 0..100; the thumb's centre goes to that point of the track. */
	private void setCurrentValue(final float pValue) {
		this.mCurrentValue = Math.max(0, Math.min(MAX_VALUE, pValue));
		// With a 200x20 track, a 30x30 thumb and value 50, the thumb goes to (100 - 15, (20 - 30)
		// / 2) = (85, -5).
		this.mThumb.setPosition(this.mCurrentValue / MAX_VALUE * this.mTrack.getWidth() - this.mThumb.getWidth() / 2, (this.mTrack.getHeight() - this.mThumb.getHeight()) / 2);
	}

	public void setOnSliderValueChangeListener(final OnSliderValueChangeListener pOnSliderValueChangeListener) {
		this.mOnSliderValueChangeListener = pOnSliderValueChangeListener;
	}
}
