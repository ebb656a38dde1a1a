// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.engine.camera;

public class ZoomCamera extends BoundCamera {
	/**
	 * No zoom factor here; AndEngine's ZoomCamera scales the view by one.
	 */
	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
