// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/** Measures the drag in the render surface's pixels. */
public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		super(pScrollDetectorListener);
	}

	public SurfaceScrollDetector(final float pTriggerScrollMinimumDistance, final IScrollDetectorListener pScrollDetectorListener) {
		super(pTriggerScrollMinimumDistance, pScrollDetectorListener);
	}

	@Override
	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getMotionEvent() != null ? pTouchEvent.getMotionEvent().getX() : pTouchEvent.getX();
	}

	@Override
	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getMotionEvent() != null ? pTouchEvent.getMotionEvent().getY() : pTouchEvent.getY();
	}
}
