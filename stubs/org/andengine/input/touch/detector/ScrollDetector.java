// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/** Reports a drag as scrolls once it has moved further than the trigger distance. */
public class ScrollDetector {
	public interface IScrollDetectorListener {
		public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY);
	}

	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT = 10;

	private final float mTriggerScrollMinimumDistance;
	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mEnabled = true;
	private boolean mTriggered;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this(TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT, pScrollDetectorListener);
	}

	public ScrollDetector(final float pTriggerScrollMinimumDistance, final IScrollDetectorListener pScrollDetectorListener) {
		this.mTriggerScrollMinimumDistance = pTriggerScrollMinimumDistance;
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	public boolean isEnabled() {
		return this.mEnabled;
	}

	public void setEnabled(final boolean pEnabled) {
		this.mEnabled = pEnabled;
	}

	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getX();
	}

	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getY();
	}

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		if (!this.mEnabled) {
			return false;
		}
		final float x = this.getX(pTouchEvent);
		final float y = this.getY(pTouchEvent);
		switch (pTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				this.mLastX = x;
				this.mLastY = y;
				this.mTriggered = false;
				return true;
			case TouchEvent.ACTION_MOVE:
			case TouchEvent.ACTION_UP:
			case TouchEvent.ACTION_CANCEL:
				final float dX = x - this.mLastX;
				final float dY = y - this.mLastY;
				if (this.mTriggered || Math.abs(dX) > this.mTriggerScrollMinimumDistance || Math.abs(dY) > this.mTriggerScrollMinimumDistance) {
					this.mTriggered = true;
					this.mLastX = x;
					this.mLastY = y;
					this.mScrollDetectorListener.onScroll(this, pTouchEvent, dX, dY);
				}
				return true;
			default:
				return false;
		}
	}
}
