/*
 * Holds the vertical parallax layers and, on each draw, hands every layer the inherited parallax
 * value and the paused flag, leaving the shifting to the layer.
 */
package com.caltetec.designer.core;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.ParallaxBackground;

/**
 * Parallax background that scrolls its layers (mcqueen_VerticalParallaxEntity) along Y by their
 * factor times the parallax value; a paused background draws each layer once, unshifted.
 */
public class mcqueen_VerticalParallaxBackground extends ParallaxBackground {

	public static final int SCROLL_DOWN = 1;

	private final ArrayList<mcqueen_VerticalParallaxEntity> mVerticalParallaxEntities = new ArrayList<mcqueen_VerticalParallaxEntity>();
	/**
	 * False until setPaused is called; it is read on every draw, so a change shows on the next
	 * frame.
	 */
	private boolean mPaused;

	public mcqueen_VerticalParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void setPaused(final boolean pPaused) {
		this.mPaused = pPaused;
	}

	public void onDraw(final GL10 pGL, final Camera pCamera) {
		for (final mcqueen_VerticalParallaxEntity entity : this.mVerticalParallaxEntities) {
			// Layers are drawn in list order, so a later layer is painted over an earlier one.
			entity.onDraw(pGL, this.mParallaxValue, pCamera, this.mPaused);
		}
	}
}
