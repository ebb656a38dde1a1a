// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of what the engine updates. Touches reach its touch areas (the last registered
 * first, unless traversal is front to back; hit-tested by their bounds) until one's
 * onAreaTouched returns true, then its IOnSceneTouchListener.
 */
public class Scene extends Entity {
	public interface ITouchArea {
		public boolean contains(float pX, float pY);

		public float[] convertSceneToLocalCoordinates(float pX, float pY);

		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private boolean mTouchAreaBindingEnabled;
	/**
	 * One bound area serves every pointer here, so a second finger's down replaces the first
	 * finger's binding; AndEngine keeps a separate binding for each pointer ID.
	 */
	private ITouchArea mBoundTouchArea;
	private IBackground mBackground;
	private boolean mBackgroundEnabled = true;

	public Scene() {
	}

	/** A scene with the given number of empty layers as its first children. */
	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			this.attachChild(new Entity());
		}
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		if (this.mBoundTouchArea == pTouchArea) {
			this.mBoundTouchArea = null;
		}
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
		this.mBoundTouchArea = null;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		this.mOnAreaTouchTraversalBackToFront = false;
	}

	/** With binding on, the area that took a down keeps the moves and the up that follow. */
	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
		if (!pTouchAreaBindingEnabled) {
			this.mBoundTouchArea = null;
		}
	}

	public void setBackground(final IBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mBackground != null && this.mBackgroundEnabled) {
			this.mBackground.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/** Hands the touch (in this scene's coordinates) on; true when someone took it. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final ITouchArea bound = this.mBoundTouchArea;
		if (this.mTouchAreaBindingEnabled && bound != null && !pSceneTouchEvent.isActionDown()) {
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
				this.mBoundTouchArea = null;
			}
			if (this.onAreaTouchEvent(pSceneTouchEvent, x, y, bound)) {
				return true;
			}
		} else {
			final ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(this.mTouchAreas);
			final int count = areas.size();
			for (int i = 0; i < count; i++) {
				final ITouchArea area = areas.get(this.mOnAreaTouchTraversalBackToFront ? count - 1 - i : i);
				if (area.contains(x, y) && this.onAreaTouchEvent(pSceneTouchEvent, x, y, area)) {
					if (this.mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
						this.mBoundTouchArea = area;
					}
					return true;
				}
			}
		}
		if (this.mOnSceneTouchListener != null) {
			return this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return false;
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final float pX, final float pY, final ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pX, pY);
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
