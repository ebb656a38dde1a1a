/*
 * Draws one shape repeated vertically as a scrolling background layer, shifted by the parallax
 * value times its own factor; when paused it draws the shape once, unshifted.
 */
package com.caltetec.designer.core;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.Shape;

public class mcqueen_VerticalParallaxEntity {
	// ===========================================================
	// Fields
	// ===========================================================

	final Shape mShape;
	final float mParallaxFactor;
	private int direction;

	// ===========================================================
	// Constructors
	// ===========================================================

	public mcqueen_VerticalParallaxEntity(final float pParallaxFactor,
			final Shape pShape) {
		this.mParallaxFactor = pParallaxFactor;
		this.mShape = pShape;
		// Every translation is multiplied by direction, so its sign sets which way the layer
		// scrolls.
		direction = mcqueen_VerticalParallaxBackground.SCROLL_DOWN;
	}

	public mcqueen_VerticalParallaxEntity(final float pParallaxFactor,
			final Shape pShape, int direction) {
		this.mParallaxFactor = pParallaxFactor;
		this.mShape = pShape;
		this.direction = direction;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void onDraw(final GL10 pGL, final float pParallaxValue,
			final Camera pCamera, boolean paused) {
		if (paused) {
			mShape.onDraw(pGL, pCamera);
		}

		else {
			// The push/pop pair keeps the tiling translations from leaking into later drawing.
			pGL.glPushMatrix();
			{
				final float pCameraHeight = pCamera.getHeight();
				final float pShapeHeightScaled = mShape.getHeightScaled();

				// For example, value 250, factor 0.5 and height 100 give 125 % 100 = 25, which the
				// loop moves to -75.
				float offsetY = pParallaxValue * mParallaxFactor
						% pShapeHeightScaled;

				// Shift the start offset so tiling begins at or above the top edge
				while (offsetY > 0) {
					offsetY -= pShapeHeightScaled;
				}

				pGL.glTranslatef(0, direction * offsetY, 0);
				float currentMaxY = offsetY;
				while (true) {
					mShape.onDraw(pGL, pCamera);
					pGL.glTranslatef(0, direction * pShapeHeightScaled, 0);

					currentMaxY += pShapeHeightScaled;
					// Stops once the stacked tiles cover the camera height.
					if (currentMaxY >= pCameraHeight) {
						break;
					}
				}
			}
			pGL.glPopMatrix();
		}
	}
}
